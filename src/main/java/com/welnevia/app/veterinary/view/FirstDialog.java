/*
 * Shows the user agreement and privacy policy prompt and reports the user's choice. onCreate
 * builds the content through initView. Tapping either link opens BaseWebActivity with the matching
 * resource URL and title. The agree and browse buttons call back into the DialogListener and then
 * close the dialog. The Context given to the constructor is kept for inflating the layout, reading
 * strings and starting the web page.
 */
package com.welnevia.app.veterinary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseWebActivity;

/**
 * 展示用户协议与隐私政策的dialog
 */

public class FirstDialog extends Dialog {
    private Context context;

    private DialogListener listener;

    /**
     * Must be called before a button is tapped, because both button handlers call the listener
     * without checking it.
     */
    public void setOnDialogListener(DialogListener l){this.listener = l;}

    public FirstDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_first, null);
        TextView user_agreement = view.findViewById(R.id.tv_user_agreement);
        TextView privacy_policy = view.findViewById(R.id.tv_privacy_policy);
        TextView agree = view.findViewById(R.id.tv_agree);
        TextView browse = view.findViewById(R.id.tv_browse);

        setContentView(view);

        user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeb(context.getString(R.string.agreement_url), context.getString(R.string.agreement));
            }
        });

        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeb(context.getString(R.string.privacy_url), context.getString(R.string.privacy));
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree maps to onLeftButton and browse to onRightButton; each handler calls back
                // first and dismisses afterwards.
                listener.onLeftButton();
                dismiss();
            }
        });

        browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightButton();
                dismiss();
            }
        });

        // Window attributes are set after setContentView so the dialog spans the screen width,
        // sizes to its content and sits in the middle.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void goToWeb(String url, String title) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        // The page address and heading travel as the url and title extras of the intent.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public interface DialogListener{
        void onLeftButton();
        void onRightButton();
    }
}
