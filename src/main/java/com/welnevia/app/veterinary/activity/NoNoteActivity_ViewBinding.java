/*
 * Connects a NoNoteActivity to the views of its layout. The constructor looks up the title, the
 * no-data container and the no-data text by id and stores them in the activity's fields, then
 * routes clicks on the back view to onViewClicked. unbind undoes both and works only once.
 */
package com.welnevia.app.veterinary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.veterinary.R;

public class NoNoteActivity_ViewBinding implements Unbinder {
    private NoNoteActivity target;

    /**
     * Kept only so unbind can take the click listener off the back view.
     */
    private View view2131230822;

    public NoNoteActivity_ViewBinding(NoNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoNoteActivity_ViewBinding(final NoNoteActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoNoteActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.noData = null;
        target.tvNoData = null;

        view2131230822.setOnClickListener(null);
        view2131230822 = null;
    }
}
