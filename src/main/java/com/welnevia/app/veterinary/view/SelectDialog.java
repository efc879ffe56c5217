/*
 * Builds and shows a dialog that fills the window, with four option buttons and a close button.
 * setSelectDialog runs the steps in order: window setup, view lookup, painting the stored choice,
 * wiring the clicks, then show. Picking an option saves one of the level codes 591 to 594 through
 * SpUtils, repaints the buttons, posts a Level object on the default EventBus and dismisses the
 * dialog. The only state kept is the dialog and its views, and each setSelectDialog call replaces
 * the previous dialog reference.
 */
package com.welnevia.app.veterinary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.mode.Level;
import com.welnevia.app.veterinary.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 种类
 */
public class SelectDialog {
    /**
     * Replaced on every setSelectDialog call and cleared by setDialogNull.
     */
    private Dialog dialog;
    /**
     * Inflated content that findView searches for the buttons.
     */
    private View view;
    private TextView basicSubject;
    private TextView preventiveSubject;
    private TextView clinicalSubject;
    private TextView comprehensiveApplicationSubject;
    private ImageView returnDialog;

    public void setSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        view = View.inflate(context, R.layout.select_account_dialog, null);
        // Window flags are applied here, before the content is set and before show.
        fullScreen(dialog.getWindow());
        // findView has to run before initView and viewOnclick, since both use the fields it fills.
        findView();
        initView(context);
        viewOnclick(context);
        dialog.setContentView(view);
        // A tap outside the content cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // -1 is MATCH_PARENT, so together with the height below the dialog window covers the whole
        // screen, consistent with the full-screen flags.
        lp.width = -1;// 宽度
        lp.height = -1;// 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void setStatusBarColor() {
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(R.color.white);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View childView = contentView.getChildAt(0);
        if (childView != null) {
            ViewCompat.setFitsSystemWindows(childView, false);
            ViewCompat.requestApplyInsets(childView);
        }
    }

    /**
     * Every id must exist in the inflated layout; a missing one leaves a null field that initView
     * or viewOnclick then dereferences.
     */
    private void findView() {
        basicSubject = view.findViewById(R.id.basic_subject);
        preventiveSubject = view.findViewById(R.id.preventive_subject);
        clinicalSubject = view.findViewById(R.id.clinical_subject);
        comprehensiveApplicationSubject = view.findViewById(R.id.comprehensive_application_subject);
        returnDialog = view.findViewById(R.id.return_dialog);
    }

    /**
     * Highlights the button for the stored level: the match gets the true shape and white text,
     * and the other three get the false shape and gray text. For example, a stored 593 lights
     * clinicalSubject. A value outside 591 to 594 leaves the layout's own styling unchanged.
     */
    private void initView(Context context) {
        if (SpUtils.getLevel(context) == 591) {
            basicSubject.setBackgroundResource(R.drawable.shape_select_btm_true);
            basicSubject.setTextColor(context.getResources().getColor(R.color.white));

            preventiveSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            preventiveSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            clinicalSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            clinicalSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            comprehensiveApplicationSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            comprehensiveApplicationSubject.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (SpUtils.getLevel(context) == 592) {
            basicSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            basicSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            preventiveSubject.setBackgroundResource(R.drawable.shape_select_btm_true);
            preventiveSubject.setTextColor(context.getResources().getColor(R.color.white));

            clinicalSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            clinicalSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            comprehensiveApplicationSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            comprehensiveApplicationSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

        } else if (SpUtils.getLevel(context) == 593) {
            basicSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            basicSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            preventiveSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            preventiveSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            clinicalSubject.setBackgroundResource(R.drawable.shape_select_btm_true);
            clinicalSubject.setTextColor(context.getResources().getColor(R.color.white));

            comprehensiveApplicationSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            comprehensiveApplicationSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

        } else if (SpUtils.getLevel(context) == 594) {
            basicSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            basicSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            preventiveSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            preventiveSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            clinicalSubject.setBackgroundResource(R.drawable.shape_select_btm_false);
            clinicalSubject.setTextColor(context.getResources().getColor(R.color.gray_font));

            comprehensiveApplicationSubject.setBackgroundResource(R.drawable.shape_select_btm_true);
            comprehensiveApplicationSubject.setTextColor(context.getResources().getColor(R.color.white));

        }
    }

    /**
     * Each option button passes its own fixed code, and the listeners keep the context to use when
     * clicked.
     */
    private void viewOnclick(Context context) {
        basicSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(591, context);
            }
        });
        preventiveSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(592, context);
            }
        });
        clinicalSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(593, context);

            }
        });
        comprehensiveApplicationSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(594, context);

            }
        });
        // The return button closes the dialog without saving or posting anything.
        returnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Every accepted code follows the same steps: save it, repaint, post a new Level carrying the
     * code, then dismiss. Any other id does nothing and the dialog stays open.
     */
    private void select(int id, Context context) {
        Level level = new Level();
        if (id == 591) {
            // Saving comes before initView, because initView reads the level back from SpUtils to
            // choose the highlight.
            SpUtils.saveLevel(id, context);
            initView(context);
            level.setLevel(id);
            EventBus.getDefault().post(level);
            dialog.dismiss();
        } else if (id == 592) {
            SpUtils.saveLevel(id, context);
            initView(context);
            level.setLevel(id);
            EventBus.getDefault().post(level);
            dialog.dismiss();
        } else if (id == 593) {
            SpUtils.saveLevel(id, context);
            initView(context);
            level.setLevel(id);
            EventBus.getDefault().post(level);
            dialog.dismiss();
        } else if (id == 594) {
            SpUtils.saveLevel(id, context);
            initView(context);
            level.setLevel(id);
            EventBus.getDefault().post(level);
            dialog.dismiss();
        }

    }

    /**
     * The null check lets this run when no dialog was ever built or after an earlier call already
     * cleared it.
     */
    public void setDialogNull() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Makes the dialog's window draw under the status bar. On API 21 and later it asks for a
     * fullscreen, stable layout with a transparent status bar drawn by the window, and on API 23
     * and later for dark status-bar icons. API 19 and 20 use the translucent-status flag instead,
     * and below 19 only the cutout step runs.
     */
    private static void fullScreen(Window window) {
        if (window == null) return;

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 19) {
            if (sdkInt >= 21) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // OR-ing keeps any flags the window already had.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
        fitsNotchScreen(window);
    }

    /**
     * On API 28 and later, SHORT_EDGES lets the window extend into a display cutout on the short
     * edges; older versions are left unchanged.
     */
    private static void fitsNotchScreen(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams param = window.getAttributes();
            param.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(param);
        }
    }
}
