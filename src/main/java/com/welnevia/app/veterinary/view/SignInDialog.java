/*
 * Presents a centred sign-in dialog that offers a WeChat login or an account login, both gated by
 * an agreement checkbox, along with links to the user agreement and privacy policy.
 * setSignInDialog builds the dialog, applies the cancel policy, wires the listeners and shows it
 * at 80% of the screen width. Tapping a link opens BaseWebActivity and leaves the dialog open,
 * while the two login paths dismiss it.
 */
package com.welnevia.app.veterinary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.activity.SignInActivity;
import com.welnevia.app.veterinary.base.BaseWebActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class SignInDialog {
    private Dialog dialog;
    private View view;
    private TextView tvWeChat;
    private TextView tvAccount;
    private TextView tvUserAgreement;
    private TextView tvPrivacyPolicy;
    private CheckedTextView isAgree;

    /**
     * When canCanceledOnTouchOutside is false, neither an outside tap nor the back key closes the
     * dialog. When it is true, outside taps close it and the dialog's default cancel behaviour is
     * kept.
     */
    public void setSignInDialog(Context context, boolean canCanceledOnTouchOutside) {
        dialog = new Dialog(context, R.style.MyDialogStyle);
        view = View.inflate(context, R.layout.dialog_sign_in, null);
        findView();
        if (canCanceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        viewOnclick(context);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying before dividing keeps the integer result right: a 1080 px wide screen gives
        // 1080*8/10 = 864 px, whereas 8/10 on its own would already be 0.
        lp.width = d.widthPixels * 8 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void findView() {
        tvWeChat = view.findViewById(R.id.tv_we_chat);
        tvAccount = view.findViewById(R.id.tv_account);
        tvUserAgreement = view.findViewById(R.id.tv_user_agreement);
        tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        isAgree = view.findViewById(R.id.tv_agree);
    }

    private void viewOnclick(Context context) {
        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both login paths check the box first; when it is unchecked only a toast appears
                // and the dialog stays open.
                if (isAgree.isChecked()) {
                    // Builds a WeChat authorization request with the user-info scope and sends it
                    // through the app-wide API object held by MyApplication; the reply arrives
                    // outside this class.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApplication.getInstance().getWxApi().sendReq(req);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, context.getString(R.string.toast_not_agree), Toast.LENGTH_LONG).show();
                }
            }
        });

        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree.isChecked()) {
                    // Opens the account sign-in screen with the same context the dialog was built
                    // with.
                    Intent mIntent = new Intent(context, SignInActivity.class);
                    context.startActivity(mIntent);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, context.getString(R.string.toast_not_agree), Toast.LENGTH_LONG).show();
                }
            }
        });

        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeb(context.getString(R.string.agreement_url), context.getString(R.string.agreement), context);
            }
        });

        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeb(context.getString(R.string.privacy_url), context.getString(R.string.privacy), context);
            }
        });

        // CheckedTextView does not toggle itself on click, so the checked state is flipped here by
        // hand.
        isAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree.isChecked()) {
                    isAgree.setChecked(false);
                } else {
                    isAgree.setChecked(true);
                }
            }
        });
    }

    /**
     * BaseWebActivity receives the page address and heading as the extras url and title.
     */
    private void goToWeb(String url, String title, Context context) {
        Intent mIntent = new Intent(context, BaseWebActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        context.startActivity(mIntent);
    }

    /**
     * The null check lets this run before any dialog exists or after an earlier call already
     * cleared it.
     */
    public void setDialogNull() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
