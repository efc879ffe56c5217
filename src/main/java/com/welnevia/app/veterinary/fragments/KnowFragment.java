/*
 * Inflates the tab layout and wires three rows. Two of them open DenseVolumeActivity and
 * SearchActivity through BaseFragment.goToActivity, with its slide transition. The syllabus row
 * opens BaseWebActivity directly through goToWeb.
 */
package com.welnevia.app.veterinary.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.activity.DenseVolumeActivity;
import com.welnevia.app.veterinary.activity.SearchActivity;
import com.welnevia.app.veterinary.base.BaseFragment;
import com.welnevia.app.veterinary.base.BaseWebActivity;

/**
 * The Know tab: the dense volumes before the exam, question search, and the exam syllabus.
 */
public class KnowFragment extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_know, container, false);
        view.findViewById(R.id.know_dense_volume).setOnClickListener(v -> goToActivity(DenseVolumeActivity.class));
        view.findViewById(R.id.know_search).setOnClickListener(v -> goToActivity(SearchActivity.class));
        view.findViewById(R.id.know_syllabus).setOnClickListener(v -> goToWeb("local5", R.string.examination_syllabus));
        return view;
    }

    /**
     * The url is passed as given rather than read from a resource, and only the title is a
     * resource id. This start uses no custom transition.
     */
    private void goToWeb(String url, int title) {
        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", getString(title));
        startActivity(intent);
    }
}
