/*
 * Shows the mock exam introduction for the subject level saved in preferences, and starts the
 * exam. initView sets the fixed title, then picks a subject heading and question-type description
 * from the stored level. The start button opens QuestionMakingActivity with type 3, and back
 * closes the screen.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.utils.SpUtils;

//模拟考试
public class MockExaminationActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.mock_title)
    TextView mockTitle;
    @BindView(R.id.question_type_desc)
    TextView questionTypeDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_examination);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleText.setText(getString(R.string.practice_mock_examination));
        // Levels 591 to 594 map to the basic, preventive, clinical and comprehensive subjects, in
        // that order. Any other level leaves both the heading and the description as the layout
        // defines them. The level is read again for each comparison.
        if (SpUtils.getLevel(this) ==  591) {
            mockTitle.setText(getString(R.string.mock_title) + getString(R.string.basic_subject));
            questionTypeDesc.setText(R.string.mock_question_type_jc);
        } else if (SpUtils.getLevel(this) == 592) {
            mockTitle.setText(getString(R.string.mock_title) + getString(R.string.preventive_subject));
            questionTypeDesc.setText(R.string.mock_question_type_yf);
        } else if (SpUtils.getLevel(this) == 593) {
            mockTitle.setText(getString(R.string.mock_title) + getString(R.string.clinical_subject));
            questionTypeDesc.setText(R.string.mock_question_type_lc);
        } else if (SpUtils.getLevel(this) == 594) {
            mockTitle.setText(getString(R.string.mock_title) + getString(R.string.comprehensive_application_subject));
            questionTypeDesc.setText(R.string.mock_question_type_zh);
        }

    }

    @OnClick({R.id.back, R.id.mock_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mock_start:
                Bundle bundle = new Bundle();
                // The exam screen is opened with "type" set to 3; this screen is not finished, so
                // returning from the exam lands back here.
                bundle.putInt("type",3);
                goToActivity(QuestionMakingActivity.class,bundle);
                break;
        }
    }
}
