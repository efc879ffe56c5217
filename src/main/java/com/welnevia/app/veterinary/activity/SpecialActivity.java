/*
 * Shows a menu of question-type practice entries plus a membership banner, and opens the matching
 * question list for the chosen type. Each entry click goes through goQuestion, which passes a
 * numeric type code and a display title to SpecialListActivity. The banner's visibility is
 * recomputed in every onResume from the stored member flag. Tapping the banner opens the sign-in
 * dialog or the membership screen, depending on the stored login state.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.SignInDialog;

public class SpecialActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.special_vip)
    ImageView specialVip;
    @BindView(R.id.special_a1)
    LinearLayout specialA1;
    @BindView(R.id.special_a2)
    LinearLayout specialA2;
    @BindView(R.id.special_a3a4)
    LinearLayout specialA3a4;
    /**
     * One dialog instance is reused for every banner tap and is handed back through setDialogNull
     * in onDestroy.
     */
    private SignInDialog signInDialog = new SignInDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume rather than once in onCreate, so a membership bought in
        // VipActivity hides the banner as soon as the user returns here.
        if (SpUtils.getVip(this)) {
            specialVip.setVisibility(View.GONE);
        } else {
            specialVip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.special_a1, R.id.special_a2, R.id.special_a3a4, R.id.special_b1, R.id.special_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Type codes become the Type filter in SpecialListActivity's query: A1 sends 10, A2
            // sends 11, A3/A4 sends 12 and B1 sends 13.
            case R.id.special_a1:
                goQuestion(10, "A1类型题");
                break;
            case R.id.special_a2:
                goQuestion(11, "A2类型题");
                break;
            case R.id.special_a3a4:
                goQuestion(12, "A3/A4类型题");
                break;
            case R.id.special_b1:
                goQuestion(13, "B1类型题");
                break;
            case R.id.special_vip:
                // Users who are not logged in get the sign-in dialog; logged-in users go straight
                // to the purchase screen.
                if (!SpUtils.getLoginState(this))
                    signInDialog.setSignInDialog(this, true);
                else
                    goToActivity(VipActivity.class);
                break;
        }
    }

    private void initView() {
        titleText.setText(getString(R.string.practice_special));
        // When the stored level equals 591, the A2 entry is hidden, so type 11 cannot be opened
        // from this screen at that level.
        if (SpUtils.getLevel(this) == 591)
            specialA2.setVisibility(View.GONE);
    }

    private void goQuestion(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        goToActivity(SpecialListActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        signInDialog.setDialogNull();
    }
}
