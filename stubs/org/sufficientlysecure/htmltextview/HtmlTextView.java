/*
 * Stand-in for the HtmlTextView library, which no registry here serves: a TextView into which the
 * app sets text already made from HTML (Html.fromHtml). Only the constructors that layout
 * inflation uses are here.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
