/*
 * Builds, shows and returns a loading dialog with a tip text. The caller keeps the returned dialog
 * and closes it with closeDialog when the request ends.
 */
package com.welnevia.app.veterinary.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welnevia.app.veterinary.R;

/**
 * The loading dialog shown while a request runs.
 */
public class LoadingUtils {

    public static Dialog createLoadingDialog(Context context, String content) {
        View view = View.inflate(context, R.layout.dialog_loading, null);
        TextView tipText = view.findViewById(R.id.tip_text);
        tipText.setText(content);
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        // The back key cannot dismiss it, so it stays until closeDialog or another dismiss call.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already hidden dialog is ignored, so calling this twice does nothing more.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
