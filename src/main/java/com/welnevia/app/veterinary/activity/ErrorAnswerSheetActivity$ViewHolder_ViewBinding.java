/*
 * Finds the answer-sheet cell's number TextView in a list item view and stores it on the holder,
 * then clears it again on unbind().
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class ErrorAnswerSheetActivity$ViewHolder_ViewBinding implements Unbinder {
    private ErrorAnswerSheetActivity.ViewHolder target;

    public ErrorAnswerSheetActivity$ViewHolder_ViewBinding(ErrorAnswerSheetActivity.ViewHolder target, View source) {
        this.target = target;

        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.answer_sheet_num, "field 'tvCardNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorAnswerSheetActivity.ViewHolder target = this.target;
        // A second unbind() on the same binding throws here, because the target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardNum = null;
    }
}
