/*
 * Drives a phone-number form that either registers a new account or resets a password, depending
 * on the "type" extra. On creation it asks the server for an image captcha, stores the returned
 * uid and loads the image into the captcha view; tapping the image fetches a fresh one. On submit
 * with the agreement box checked, setRegisteredPhone checks each field in turn, stops at the first
 * failure with a toast, then posts the fields plus the stored uid to the register or find-password
 * URL. On success it opens SignInActivity with the phone and password and closes itself.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.constants.Url;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.http.PostUtil;
import com.welnevia.app.veterinary.utils.GlideUtils;
import com.welnevia.app.veterinary.utils.JsonUtils;
import com.welnevia.app.veterinary.utils.MD5Utils;
import com.welnevia.app.veterinary.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisteredActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.registered_phone)
    EditText registeredPhone;
    @BindView(R.id.registered_password)
    EditText registeredPassword;
    @BindView(R.id.registered_again_password)
    EditText registeredAgainPassword;
    @BindView(R.id.registered_habit)
    EditText registeredHabit;
    @BindView(R.id.register_verification)
    EditText registerVerification;
    @BindView(R.id.verification_code)
    ImageView verificationCode;
    @BindView(R.id.registered)
    TextView registered;
    @BindView(R.id.tv_agree)
    CheckedTextView isAgree;

    /**
     * Written by each successful captcha response and sent with the form, so the server can match
     * the typed code to the latest image; stays null until a captcha response succeeds.
     */
    private String uid;//验证码
    /**
     * Read from the extras: 1 selects registration, and any other value selects password recovery,
     * including 0 when no extras are passed; 2 also relabels the submit button.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before getVerificationCode and initView, because both write to bound views.
        ButterKnife.bind(this);

        getVerificationCode();
        initView();


    }

    @OnClick({R.id.back, R.id.verification_code, R.id.registered,R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.verification_code:
                getVerificationCode();

                break;
            case R.id.registered:
                // Without the agreement box checked, the form is not validated and nothing is
                // sent.
                if (!isAgree.isChecked()) {
                    Toast.makeText(this, getString(R.string.toast_not_agree),Toast.LENGTH_LONG).show();
                    return;
                }
                setRegisteredPhone();
                break;
            case R.id.tv_agree:
                // The check state is flipped here on each tap rather than left to the view.
                if (isAgree.isChecked()) {
                    isAgree.setChecked(false);
                }else {
                    isAgree.setChecked(true);
                }
                break;
        }
    }

    private void initView() {

        // Extras are optional; without them the title and phone stay as laid out and type stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            String title = bundle.getString("title");
            titleText.setText(title);
            type = bundle.getInt("type");
            if (type == 2) {
                registered.setText(getString(R.string.dialog_confirm));
            }

            String phone = bundle.getString("phone");
            registeredPhone.setText(phone);
            // Puts the cursor after the prefilled number so typing continues at its end.
            registeredPhone.setSelection(phone.length());
        }

    }

    /**
     * 获取验证码
     */
    public void getVerificationCode() {
        showloading(getString(R.string.code_load));
        // The captcha request sends no fields.
        Map<String, String> params = new HashMap<>();

        PostUtil.post(this, Url.GET_VALIDATE_CODE_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast(getString(R.string.toast_not_net));

            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                hideloading();
                // Status 1 is success; any other status shows the server's info text instead.
                if (status == 1) {
                    try {
                        String data = JsonUtils.getData(response);
                        JSONObject object = new JSONObject(data);
                        // Each refresh overwrites uid, so a later submit always pairs with the
                        // most recently shown image.
                        uid = object.getString("uid");

                        String path = GlideUtils.getImageUrl(object.getString("path"));
                        GlideUtils.into(RegisteredActivity.this, path, verificationCode);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }

    /**
     * 注册新用户或找回密码
     */
    private void setRegisteredPhone() {

        // Declared final because the success callback reads it to pass it on to sign-in.
        final String phoneStr = registeredPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showtoast(getString(R.string.registered_phone_null));
            return;
        }
        if (!Utils.validatePhoneNumber(phoneStr)) {
            showtoast(getString(R.string.sign_in_phone_error));
            return;
        }


        final String passwordStr = registeredPassword.getText().toString().trim();
        int length = passwordStr.length();
        if (TextUtils.isEmpty(passwordStr)) {
            showtoast(getString(R.string.registered_password_null));
            return;
        }
        // The limits are inclusive and apply to the trimmed text: "12345" is rejected, "123456" is
        // accepted, and 21 characters are rejected.
        if (length < 6 || length > 20) {
            showtoast(getString(R.string.registered_password_desc));
            return;
        }

        String agaPassword = registeredAgainPassword.getText().toString().trim();
        // Both entries are trimmed before comparing, so they match even if only one has
        // surrounding spaces.
        if (!passwordStr.equals(agaPassword)) {
            showtoast(getString(R.string.registered_password2));
            return;
        }

        String habit = registeredHabit.getText().toString().trim();
        if (TextUtils.isEmpty(habit)) {
            showtoast(getString(R.string.registered_habit_null));
            return;
        }

        String code = registerVerification.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showtoast(getString(R.string.registered_code_null));
            return;
        }

        // Chooses the endpoint and loading text from type; only type 1 goes to registration.
        String url = "";
        if (type == 1) {
            showloading(getString(R.string.registered_load));
            url = Url.USER_REGISTER_URL;

        } else {
            showloading(getString(R.string.retrieve_password_load));
            url = Url.USER_FIND_PASSWORD_URL;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneStr);
        params.put("uid", uid);
        params.put("habit", habit);
        // Only the MD5 digest from MD5Utils is sent; the plain trimmed password stays local for
        // the sign-in hand-off.
        params.put("password", MD5Utils.getMd5(passwordStr));
        params.put("code", code);
        params.put("type", String.valueOf(16));

        PostUtil.post(this, url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                hideloading();
                showtoast(getString(R.string.toast_not_net));
            }

            @Override
            public void onResponse(String response) {

                hideloading();
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                // The server's message is shown on both success and failure whenever it is
                // non-empty.
                if (!TextUtils.isEmpty(info)) {
                    showtoast(info);
                }


                if (status == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneStr);
                    bundle.putString("password", passwordStr);
                    // Sign-in receives the phone and plain password; finish removes this form from
                    // the back stack.
                    goToActivity(SignInActivity.class,bundle);
                    finish();

                }

            }
        }, this);
    }
}
