/*
 * Reads the saved night flag and login state to set up the screen. Each change is saved through
 * SpUtils before it is posted on the default EventBus, so listeners read fresh values. Night mode
 * and font size share EventNightOrSize: a night change posts size 0 with the flag, and a font
 * change posts the size with false. The exam-date picker stores the chosen day and its gap from
 * today, then posts DateRefresh. Sign-out posts SignOutEvent and closes.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.mode.DateRefresh;
import com.welnevia.app.veterinary.mode.EventNightOrSize;
import com.welnevia.app.veterinary.mode.SignOutEvent;
import com.welnevia.app.veterinary.utils.DateFormatUtils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.CustomDatePicker;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Settings: night mode and font size of the questions, the exam date, about us and signing out,
 * each posted as the event the other screens listen for.
 */
public class SetUpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.set_up));
        SwitchButton nightSwitch = findViewById(R.id.set_up_night);
        // The switch starts from the stored value. Each toggle saves the new value first and then
        // posts the event with size 0.
        nightSwitch.setChecked(SpUtils.getNight(this));
        nightSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            SpUtils.saveNight(isChecked, this);
            EventBus.getDefault().post(new EventNightOrSize(0, isChecked));
        });
        // The sign-out row is shown only when the stored login state is true.
        findViewById(R.id.set_up_sign_out).setVisibility(SpUtils.getLoginState(this) ? View.VISIBLE : View.GONE);
        // Every clickable id is routed to onClick through this array. An id added to the switch
        // below must also be added here, or it gets no listener.
        for (int id : new int[]{R.id.back, R.id.large_size, R.id.medium_size, R.id.small_size,
                R.id.set_up_exam_date, R.id.set_up_about, R.id.set_up_sign_out}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The three buttons map to sizes 14, 13 and 12. The number is stored and posted as it
            // is.
            case R.id.large_size:
                setFontSize(14);
                break;
            case R.id.medium_size:
                setFontSize(13);
                break;
            case R.id.small_size:
                setFontSize(12);
                break;
            case R.id.set_up_exam_date:
                // The picker's range runs from now up to a fixed end parsed by
                // DateFormatUtils.str2Long, and it opens at the current time.
                long endTimestamp = DateFormatUtils.str2Long("2030-12-31", false);
                CustomDatePicker datePicker = new CustomDatePicker(this, timestamp -> {
                    int num = DateFormatUtils.getGapCount(new Date(), new Date(timestamp));
                    // A gap of 0 from today is refused with a toast, and nothing is saved.
                    // Otherwise the formatted day and the gap are both stored before DateRefresh
                    // carries the gap to listeners.
                    if (num == 0) {
                        showtoast(getString(R.string.toast_not_today));
                        return;
                    }
                    SpUtils.saveExamDay(this, DateFormatUtils.long2Str(timestamp, false));
                    SpUtils.saveDifferDay(num, this);
                    DateRefresh event = new DateRefresh();
                    event.setDay(num);
                    EventBus.getDefault().post(event);
                }, System.currentTimeMillis(), endTimestamp);
                datePicker.show(System.currentTimeMillis());
                break;
            case R.id.set_up_about:
                goToActivity(AboutUsActivity.class);
                break;
            case R.id.set_up_sign_out:
                // This screen clears no stored login data itself. It only posts SignOutEvent with
                // true and 0, then closes.
                EventBus.getDefault().post(new SignOutEvent(true, 0));
                finish();
                break;
        }
    }

    /**
     * Stores the size before posting it, so a listener that reads SpUtils on the event sees the
     * new value.
     */
    private void setFontSize(int size) {
        SpUtils.saveFontSize(size, this);
        EventBus.getDefault().post(new EventNightOrSize(size, false));
        showtoast(getString(R.string.set_up_font_size_done));
    }
}
