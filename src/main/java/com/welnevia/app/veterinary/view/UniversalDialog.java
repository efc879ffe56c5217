/*
 * Shows a modal prompt inflated from universal_dialog, with a title text and left and right
 * buttons whose labels come from the constructor. Each button calls its OnDialogListener method
 * and then dismisses, so setDialogListener must be called before the user taps. The layout is
 * built in onCreate, after a constructor has stored the strings, and the window is then resized to
 * 80% of the screen width.
 */
package com.welnevia.app.veterinary.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnevia.app.veterinary.R;

/**
 * 通用dialog
 */
public class UniversalDialog extends Dialog {
    private Context context;
    private String title;
    private String leftString;
    private String rightString;
    private boolean isShowLeftBtn;
    private OnDialogListener dialogListener;

    public UniversalDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 构造提醒类dialog
     */
    public UniversalDialog(Context context, String content, String leftString, boolean isShowLeftBtn) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = content;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = leftString;
    }

    /**
     * 构造选项类dialog
     */
    public UniversalDialog(Context context, String title, String leftString, String rightString) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.leftString = leftString;
        this.rightString = rightString;
        this.title = title;
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.universal_dialog, null);
        TextView tvLeft = (TextView) view.findViewById(R.id.dialog_left);
        TextView tvRight = (TextView) view.findViewById(R.id.dialog_right);
        final TextView tvContent = (TextView) view.findViewById(R.id.dialog_title);
        setContentView(view);
        // Back presses and outside taps do not close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvLeft.setText(leftString);
        tvRight.setText(rightString);
        tvContent.setText(title);


        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onLeft();
                dismiss();

            }
        });


        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onRight();
                dismiss();
            }
        });

        // When true, the left button is removed from the layout (GONE, not INVISIBLE), leaving
        // only the right button; the reminder constructor is the only one that sets this flag.
        if (isShowLeftBtn) {
            tvLeft.setVisibility(View.GONE);
        }

        //重新设置宽高
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math: a 1080-pixel-wide screen gives 1080 * 8 / 10 = 864 pixels; multiplying
        // first keeps the fraction from truncating to zero.
        params.width = metrics.widthPixels * 8 / 10;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Writes the changed params back to the window; editing the object returned by
        // getAttributes alone does not resize it.
        getWindow().setAttributes(params);
    }

    /**
     * Callback for the two buttons; each method runs once per tap, just before the dialog
     * dismisses.
     */
    public interface OnDialogListener {
        void onLeft();

        void onRight();
    }
}
