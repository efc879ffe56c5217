package com.welnevia.app.veterinary.utils;

import android.app.Activity;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.activity.VipActivity;
import com.welnevia.app.veterinary.view.SignInDialog;
import com.welnevia.app.veterinary.view.UniversalDialog;

/**
 * Free-question limit for users who are not VIP: counts the questions drawn and, past the limit
 * that the settings give, asks a guest to sign in and a signed-in user to become VIP.
 */
public class LimitUtils {

    /**
     * Adds {@code add} questions to the count and returns whether the user may go on.
     */
    public static boolean isLimitTopic(final Activity activity, int add, UniversalDialog vipDialog, SignInDialog signInDialog) {
        int times = SpUtils.getTopicTimes(activity) + add;
        SpUtils.saveTopicTimes(times, activity);
        if (times <= SpUtils.getLimitTimes(activity)) {
            return true;
        }
        if (!SpUtils.getLoginState(activity)) {
            signInDialog.setSignInDialog(activity, false);
            return false;
        }
        if (vipDialog == null) {
            vipDialog = new UniversalDialog(activity, activity.getString(R.string.dialog_get_vip),
                    activity.getString(R.string.dialog_cancel), activity.getString(R.string.dialog_learn_more));
            final UniversalDialog dialog = vipDialog;
            vipDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
                @Override
                public void onLeft() {
                    dialog.dismiss();
                }

                @Override
                public void onRight() {
                    activity.startActivity(new android.content.Intent(activity, VipActivity.class));
                }
            });
        }
        vipDialog.show();
        return false;
    }
}
