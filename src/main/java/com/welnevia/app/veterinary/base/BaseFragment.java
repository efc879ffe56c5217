/*
 * Subclasses supply their view through initView, which onCreateView returns unchanged. The helpers
 * keep state on the fragment: one loading dialog held in dialog, and one TipsToast reused for
 * every message. Both are created from getActivity(), so they need the fragment to be attached to
 * an activity.
 */
package com.welnevia.app.veterinary.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.utils.LoadingUtils;
import com.welnevia.app.veterinary.view.TipsToast;

/**
 * Base for fragments here: the view comes from initView, with the same navigation, loading dialog,
 * toast and request cancellation as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    private Dialog dialog;
    private TipsToast toast;

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    public void goToActivity(Class clz) {
        goToActivity(clz, null);
    }

    public void goToActivity(Class clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The slide transition is applied on the host activity right after the new screen is
        // started.
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Creates a dialog only when none is held. A second call while one is open keeps the first
     * dialog and its text.
     */
    public void showProgress(String content) {
        if (dialog == null) {
            dialog = LoadingUtils.createLoadingDialog(getActivity(), content);
        }
    }

    /**
     * Clearing the field lets the next showProgress create a fresh dialog.
     */
    public void hideProgress() {
        if (dialog != null) {
            LoadingUtils.closeDialog(dialog);
            dialog = null;
        }
    }

    public void showtoast(String mess) {
        if (toast == null) {
            toast = new TipsToast(getActivity());
        }
        toast.setText(mess);
        toast.show();
    }

    /**
     * Cancels the OkHttp requests tagged with this fragment and closes any loading dialog, so a
     * request started here does not end on a fragment that is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpClientManager.getInstance().cancelTag(this);
        hideProgress();
    }
}
