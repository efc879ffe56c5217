/*
 * Fills a ViewHolder's tvCardNum from the item view on construction, and clears it again in
 * unbind, which can run only once.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class QuestionAnswerSheetActivity$ViewHolder_ViewBinding implements Unbinder {
    private QuestionAnswerSheetActivity.ViewHolder target;

    public QuestionAnswerSheetActivity$ViewHolder_ViewBinding(QuestionAnswerSheetActivity.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception that names the field if the item layout lacks an answer_sheet_num
        // TextView.
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.answer_sheet_num, "field 'tvCardNum'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionAnswerSheetActivity.ViewHolder target = this.target;
        // A second unbind throws here because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardNum = null;
    }
}
