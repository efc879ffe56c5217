/*
 * Shows four practice volumes whose state images are open or closed depending on the stored VIP
 * flag. The images are refreshed on create and on each resume, so a membership change made
 * elsewhere shows on return. Tapping a volume goes through goQuestion: a signed-out user gets the
 * sign-in dialog, a signed-in non-VIP user gets the membership dialog, and a VIP user opens
 * QuestionMakingActivity. The SignInDialog helper is created with the activity and released in
 * onDestroy.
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
import com.welnevia.app.veterinary.view.SignInDialog;
import com.welnevia.app.veterinary.view.UniversalDialog;

public class DenseVolumeActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.dense_volume_state_one)
    TextView denseVolumeStateOne;
    @BindView(R.id.dense_volume_state_two)
    TextView denseVolumeStateTwo;
    @BindView(R.id.dense_volume_state_three)
    TextView denseVolumeStateThree;
    @BindView(R.id.dense_volume_state_four)
    TextView denseVolumeStateFour;
    /**
     * Created once with the activity, reused for every sign-in prompt, and released through
     * setDialogNull in onDestroy.
     */
    private SignInDialog signInDialog = new SignInDialog();
    private UniversalDialog vipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dense_volume);
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.back, R.id.dense_volume_one, R.id.dense_volume_two, R.id.dense_volume_three, R.id.dense_volume_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dense_volume_one:
                // The four volume views map to the numbers 1 to 4, which goQuestion passes on as
                // "num".
                goQuestion(1);
                break;
            case R.id.dense_volume_two:
                goQuestion(2);
                break;
            case R.id.dense_volume_three:
                goQuestion(3);
                break;
            case R.id.dense_volume_four:
                goQuestion(4);
                break;
            default:
                break;
        }
    }

    private void initView() {
        titleText.setText(getString(R.string.practice_dense_volume));
        setTextBg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the VIP flag on every return to this screen, so the images match the current
        // membership.
        setTextBg();
    }

    private void setTextBg() {
        if (SpUtils.getVip(this)) {
            denseVolumeStateOne.setBackgroundResource(R.mipmap.dense_volume_open);
            denseVolumeStateTwo.setBackgroundResource(R.mipmap.dense_volume_open);
            denseVolumeStateThree.setBackgroundResource(R.mipmap.dense_volume_open);
            denseVolumeStateFour.setBackgroundResource(R.mipmap.dense_volume_open);
        } else {
            denseVolumeStateOne.setBackgroundResource(R.mipmap.dense_volume_close);
            denseVolumeStateTwo.setBackgroundResource(R.mipmap.dense_volume_close);
            denseVolumeStateThree.setBackgroundResource(R.mipmap.dense_volume_close);
            denseVolumeStateFour.setBackgroundResource(R.mipmap.dense_volume_close);
        }
    }

    /**
     * Checks sign-in before membership, so a signed-out user never sees the membership dialog. A
     * VIP user gets "type" fixed at 5 together with the chosen volume number.
     */
    private void goQuestion(int num) {
        if (SpUtils.getLoginState(this)) {
            if (SpUtils.getVip(this)) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putInt("num", num);
                goToActivity(QuestionMakingActivity.class, bundle);
            } else {
                showVipDialog();
            }
        } else {
            signInDialog.setSignInDialog(this, true);
        }
    }

    /**
     * 显示开通会员的dialog
     */
    public void showVipDialog() {
        // Each call builds a new dialog, and the field holds only the most recent one for the
        // listener to dismiss.
        vipDialog = new UniversalDialog(this, getString(R.string.dialog_get_vip), getString(R.string.dialog_cancel), getString(R.string.dialog_learn_more));
        vipDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                vipDialog.dismiss();
            }

            @Override
            public void onRight() {
                // The right button opens VipActivity and finishes this screen; the left button
                // only dismisses the dialog.
                goToActivity(VipActivity.class);
                finish();
            }
        });
        vipDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the sign-in helper once the activity is destroyed.
        signInDialog.setDialogNull();

    }
}
