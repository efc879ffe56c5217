/*
 * Shows one text box that the user fills in and posts either as general feedback or as a
 * correction report. The choice comes from the integer "type" extra, read when the screen starts.
 * When submit is clicked, blank text is rejected; otherwise a form map goes through PostUtil to
 * one of two URLs. Both callbacks hide the loading indicator and show the server's info message.
 * The screen closes only when the status is 1, so a failed or rejected post leaves the text in
 * place for another try.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.constants.Url;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.http.PostUtil;
import com.welnevia.app.veterinary.utils.JsonUtils;
import com.welnevia.app.veterinary.utils.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

//意见反馈
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Stays 0 if no extras arrive. Only 1 selects general feedback, so 0 behaves like 2 for both
     * the title and the submit path.
     */
    private int type;//1、表示意见反馈  2、表示纠错反馈
    /**
     * Id sent as "titleId" only on the correction path; it is null if the extra is absent.
     */
    private String titleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.feedback_submit:
                submitContent();
                break;
        }
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            titleId = bundle.getString("titleId");
            if (type == 1) { //1、表示意见反馈  2、表示纠错反馈
                titleText.setText(getString(R.string.mine_help_feedback));
            } else {
                titleText.setText(getString(R.string.pop_error_correction));
            }
        }
    }

    private void submitContent() {
        // Input is trimmed first, so whitespace-only input counts as empty: "   " shows the toast
        // and sends nothing.
        if (feedbackContent.getText().toString().trim().equals("")) {
            showtoast(getString(R.string.feedback_not_size));
        } else {
            if (type == 1) { //1、表示意见反馈  2、表示纠错反馈
                postHelpFeedback();
            } else {
                postErrorFeedback();
            }
        }
    }

    //提交反馈意见
    private void postHelpFeedback() {
        showloading("提交中....");
        HashMap<String, String> map = new HashMap<>();
        map.put("feedback", feedbackContent.getText().toString().trim());
        // General feedback sends the app's name as its subject, not a subject level.
        map.put("subject", getString(R.string.app_name));
        PostUtil.post(this, Url.ADD_HELP_FEEDBACK_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast(getString(R.string.toast_not_net));
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                showtoast(JsonUtils.getInfo(response));
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }

    //纠错反馈提交
    private void postErrorFeedback() {
        showloading("提交中....");
        HashMap<String, String> map = new HashMap<>();
        // The stored level is sent twice: raw as "level", and mapped to a subject name by
        // getSubject. For example, 592 gives level "592" and the preventive subject string.
        map.put("level", "" + SpUtils.getLevel(this));
        map.put("feedback", feedbackContent.getText().toString().trim());
        map.put("subject", getSubject());
        // titleId may be null here if the screen was opened without that extra.
        map.put("titleId", titleId);
        PostUtil.post(this, Url.ADD_ERROR_FEEDBACK_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast(getString(R.string.toast_not_net));
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                showtoast(JsonUtils.getInfo(response));
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }

    /**
     * Maps the stored levels 591 to 594 onto the four subject names. Any other value, including an
     * unset level, returns null, which is then put into the form map as it is.
     */
    private String getSubject() {
        int subject = SpUtils.getLevel(this);
        switch (subject) {
            case 591:
                return getString(R.string.basic_subject);
            case 592:
                return getString(R.string.preventive_subject);
            case 593:
                return getString(R.string.clinical_subject);
            case 594:
                return getString(R.string.comprehensive_application_subject);
        }
        return null;
    }
}
