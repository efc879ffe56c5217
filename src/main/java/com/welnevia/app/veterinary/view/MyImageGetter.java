/*
 * Html.fromHtml calls getDrawable for each image source. The source is opened as an asset path and
 * scaled down proportionally when wider than the TextView. Any read or decode failure returns an
 * empty, zero-size drawable so the rest of the text still renders.
 */
package com.welnevia.app.veterinary.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Images inside question HTML: read from the bundled assets and scaled to the text's width.
 */
public class MyImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        try (InputStream in = context.getAssets().open(source)) {
            Drawable drawable = Drawable.createFromStream(in, source);
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Width is 0 before layout, in which case the image keeps its natural size.
            int maxWidth = textView.getWidth();
            if (maxWidth > 0 && width > maxWidth) {
                // Height is scaled before width is replaced, using integer maths: an 800 by 400
                // image in a 600-wide view becomes 600 by 300.
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            return drawable;
        } catch (IOException | RuntimeException e) {
            ColorDrawable empty = new ColorDrawable(0);
            empty.setBounds(0, 0, 0, 0);
            return empty;
        }
    }
}
