/*
 * Provides a centred, short-duration toast that shows its text in a custom layout and is shared as
 * one static instance. The makeText overloads create that instance on first use and afterwards
 * only replace its text, so rapid calls update a single toast instead of stacking new ones.
 */
package com.welnevia.app.veterinary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevia.app.veterinary.R;

/*替代系统Toast*/
@SuppressLint("ShowToast")
public class TipsToast extends Toast {
    private Context context;
    /**
     * Target of both setText overrides, taken from the custom layout in the constructor.
     */
    private final TextView textView ;
    public TipsToast(Context context) {
        super(context);
        this.context=context;
        setGravity(Gravity.CENTER, 0, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.totaslayout, null);
        textView = root.findViewById(R.id.tips_text);
        setView(root);
        setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * Built with the application context of the first makeText call, so it keeps no activity, and
     * kept from then on; contexts passed to later calls are not used.
     */
    private static TipsToast result;
    public static TipsToast makeText(Context context, CharSequence cs) {
        if (result == null) {
            result = new TipsToast(context.getApplicationContext());
        }
        result.setText(cs);
        return result;
    }

    public static TipsToast makeText(Context context, int resId) {
        if (result == null) {
            result = new TipsToast(context.getApplicationContext());
        }
        result.setText(resId);
        return result;
    }

    public static TipsToast makeText(Context context, CharSequence cs, int duration) {
        if (result == null) {
            result = new TipsToast(context.getApplicationContext());
        }
        result.setText(cs);
        return result;
    }

    public static TipsToast makeText(Context context, int resId, int duration) {
        if (result == null) {
            result = new TipsToast(context.getApplicationContext());
        }
        result.setText(resId);
        return result;
    }

    /**
     * Overridden because the framework's Toast.setText works only on toasts created by
     * Toast.makeText; here the text goes straight into the custom TextView.
     */
    @Override
    public void setText(int resId) {
        textView.setText(context.getString(resId));
    }

    @Override
    public void setText(CharSequence s){
        // Calling toString means s must not be null.
        textView.setText(s.toString());
    }

}
