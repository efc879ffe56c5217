/*
 * Validates phone and password locally and posts them to USER_LOGIN_URL through PostUtil. On
 * status 1 it stores the returned user in SpUtils, posts LoginSuccessInfo and finishes. A loading
 * dialog covers the request and is hidden first in both callbacks. Register and forgot-password
 * both open RegisteredActivity, told apart by type 1 or 2, carrying the phone typed so far. The
 * WeChat button only sends an authorization request through the application's WX API.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.constants.Url;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.http.PostUtil;
import com.welnevia.app.veterinary.mode.LoginSuccessInfo;
import com.welnevia.app.veterinary.mode.User;
import com.welnevia.app.veterinary.utils.JsonUtils;
import com.welnevia.app.veterinary.utils.MD5Utils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Signs in with phone and password against the backend, or hands over to WeChat, to registering
 * and to finding a forgotten password.
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {
    private EditText signInPhone;
    private EditText signInPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        signInPhone = findViewById(R.id.sign_in_phone);
        signInPassword = findViewById(R.id.sign_in_password);
        // Extras are optional. When the starting screen passes "phone" and "password", the fields
        // are filled in so the user can sign in straight away.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            signInPhone.setText(bundle.getString("phone"));
            signInPassword.setText(bundle.getString("password"));
        }
        for (int id : new int[]{R.id.back, R.id.sign_in, R.id.sign_in_register, R.id.sign_in_forget, R.id.sign_in_we_chat}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sign_in:
                signIn();
                break;
            case R.id.sign_in_register:
                goToRegistered(1, getString(R.string.sign_in_register));
                break;
            case R.id.sign_in_forget:
                goToRegistered(2, getString(R.string.sign_in_forget));
                break;
            case R.id.sign_in_we_chat:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // sendReq returning false is answered with the no-WeChat toast. Nothing in this
                // class handles the reply to the request.
                if (!MyApplication.getInstance().getWxApi().sendReq(req)) {
                    showtoast(getString(R.string.toast_no_wechat));
                }
                break;
        }
    }

    /**
     * The current text of the phone field goes along so RegisteredActivity can start with it. The
     * password is not passed.
     */
    private void goToRegistered(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putString("phone", signInPhone.getText().toString().trim());
        goToActivity(RegisteredActivity.class, bundle);
    }

    /**
     * The checks run in order and stop at the first failure: empty phone, phone rejected by
     * Utils.validatePhoneNumber, then empty password. Both fields are trimmed, so a password made
     * only of spaces counts as empty.
     */
    private void signIn() {
        String phone = signInPhone.getText().toString().trim();
        String password = signInPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.registered_phone_null));
            return;
        }
        if (!Utils.validatePhoneNumber(phone)) {
            showtoast(getString(R.string.sign_in_phone_error));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.registered_password_null));
            return;
        }
        showloading(getString(R.string.sign_in_load));
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The value sent for the password is MD5Utils.getMd5 of the trimmed text, not the text as
        // typed. "type" is sent as the string form of 16.
        params.put("password", MD5Utils.getMd5(password));
        params.put("type", String.valueOf(16));
        PostUtil.post(this, Url.USER_LOGIN_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast(getString(R.string.toast_not_net));
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                // Any status other than 1 is treated as a refusal. The server's info text is shown
                // and nothing is stored.
                if (JsonUtils.getStatus(response) != 1) {
                    showtoast(JsonUtils.getInfo(response));
                    return;
                }
                // The raw data string is saved as the user info. The parsed User supplies the
                // phone, the token, the VIP flag (isPay equal to 1) and the expiry date. The login
                // flag is set before these values, and LoginSuccessInfo is posted only after all
                // of them are saved.
                String data = JsonUtils.getData(response);
                User user = JsonUtils.getJson(data, User.class);
                SpUtils.saveLoginState(true, SignInActivity.this);
                SpUtils.saveUserInfo(data, SignInActivity.this);
                SpUtils.savePhone(user.getPhone(), SignInActivity.this);
                SpUtils.saveToken(user.getToken(), SignInActivity.this);
                SpUtils.saveIsVip(user.getIsPay() == 1, SignInActivity.this);
                SpUtils.saveExpirationDate(user.getOutOfDate(), SignInActivity.this);
                EventBus.getDefault().post(new LoginSuccessInfo(true));
                showtoast(getString(R.string.sign_in_success));
                finish();
            }
        }, this);
    }
}
