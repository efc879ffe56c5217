/*
 * Shows an empty-notes screen: it binds views, sets the notes title, shows the no-data panel with
 * its message, and closes when back is tapped.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;

public class NoNoteActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_note);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {
        titleText.setText(getString(R.string.practice_note));
        // Visibility is set in code, so the panel shows regardless of its default in the layout.
        noData.setVisibility(View.VISIBLE);
        tvNoData.setText(getString(R.string.no_data_note));
    }
}
