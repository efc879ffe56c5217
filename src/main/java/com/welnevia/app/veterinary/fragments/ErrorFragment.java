package com.welnevia.app.veterinary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one wrong question, passed under "errorInfo", the way CollectFragment shows a collected
 * one; answering marks the same ErrorInfo that the answer sheet reads.
 */
public class ErrorFragment extends CollectFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putSerializable("collectInfo", arguments.getSerializable("errorInfo"));
        }
        return super.initView(inflater, container, savedInstanceState);
    }
}
