/*
 * Base for the app's activities: on creation it paints a white status bar with dark icons and
 * locks portrait orientation. It also offers helpers for full-screen layout, for starting
 * activities with a slide animation, for a single loading dialog and for a reused toast. The
 * dialog and the toast are each held in one field, so show and hide calls pair up through that
 * field. onDestroy cancels network requests tagged with this activity and closes any open loading
 * dialog.
 */
package com.welnevia.app.veterinary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.utils.LoadingUtils;
import com.welnevia.app.veterinary.view.TipsToast;

import java.lang.reflect.Field;

public class BaseActivity extends FragmentActivity {
    private Dialog dialog;
    private TipsToast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor resets the system UI flags to 0, so the light-status-bar flag has
            // to be applied after it, as done next.
            setStatusBarColor(BaseActivity.this, R.color.white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    public void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // This flag makes the window draw the status bar background, which the color set next
        // needs in order to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(statusColor));
        window.getDecorView().setSystemUiVisibility(0);
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        // The first child of the content frame is the activity's own layout root; it is told not
        // to fit system windows. Called from onCreate before setContentView, the child is null and
        // this step is skipped.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /**
     * 全屏显示
     *
     * @param activity
     */
    public void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // The translucent flag is cleared because it would override the transparent color set
            // below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Below API 19 nothing is added; on 19 and 20 the status bar is made translucent
            // instead.
            winParams.flags |= (Build.VERSION.SDK_INT < 19) ? 0 : bits;
            window.setAttributes(winParams);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // On API 24 and later the system decor view keeps its own semi-transparent status
                // bar color; it is set to transparent by reflection, and if the class or field is
                // absent the error is only printed.
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    public void goToActivity(Class clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
        // Every overload plays the same slide transition right after starting the activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void goToActivity(Class clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    public void goToActivity(Class clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }




    public void showloading(String content) {
        // Only one dialog exists at a time; a call while one is showing keeps the old dialog and
        // ignores the new text.
        if (dialog == null) {
            dialog = LoadingUtils.createLoadingDialog(this, content);
        }
    }

    public void showloading(int content) {
        if (dialog == null) {
            dialog = LoadingUtils.createLoadingDialog(this, getString(content));
        }

    }

    public void hideloading() {
        if (dialog != null) {
            // Nulling the field lets the next showloading create a fresh dialog.
            LoadingUtils.closeDialog(dialog);
            dialog = null;
        }
    }


    public void showtoast(String mess) {
        // The toast is created once and reused, so a new message replaces the text of the current
        // one.
        if (toast == null) {
            toast = new TipsToast(BaseActivity.this);
        }
        toast.setText(mess);
        toast.show();
    }


    public void hidetoast() {
        if (toast != null) {
            toast.cancel();
        }
        // Set to null even when already null, so the next showtoast builds a new toast.
        toast = null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests whose tag is this activity, then closes the loading dialog if one is
        // open.
        OkHttpClientManager.getInstance().cancelTag(this);
        hideloading();
    }
}
