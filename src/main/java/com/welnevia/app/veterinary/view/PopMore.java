/*
 * Shows an options popup offering error feedback, night/day mode and three font sizes. The
 * constructor inflates the layout, binds the widgets through ButterKnife and paints the saved
 * mode. Each click handler saves the choice through SpUtils, broadcasts it on the default EventBus
 * and then repaints the popup. changMode and sizeClick both read SpUtils back, so the stored
 * values, not only the arguments, decide how the popup ends up looking. Call show() to display it.
 */
package com.welnevia.app.veterinary.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.mode.ErrorFeedback;
import com.welnevia.app.veterinary.mode.EventNightOrSize;
import com.welnevia.app.veterinary.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class PopMore extends PopupWindow{
    /**
     * Used to inflate the layout, resolve resources and read and write settings through SpUtils.
     */
    private Context mContext;
    /**
     * Inflated content of the popup.
     */
    private View view;
    @BindView(R.id.error_feedback)
    TextView errorFeedback;
    @BindView(R.id.nighttime)
    TextView nighttime;
    @BindView(R.id.daytime)
    TextView daytime;
    @BindView(R.id.lin_pop)
    LinearLayout linPop;
    @BindView(R.id.pop_state)
    LinearLayout popState;
    /**
     * The three size indicator images; sizeClick shows the selected one highlighted and the other
     * two gray.
     */
    @BindView(R.id.ig_small_size)
    ImageView igSmallSize;
    @BindView(R.id.ig_medium_size)
    ImageView igMediumSize;
    @BindView(R.id.ig_large_size)
    ImageView igLargeSize;
    public PopMore(Context context) {
        mContext=context;
        view= LayoutInflater.from(mContext).inflate(R.layout.pop_question_more,null);
        // Binding has to come before changMode, which writes to the bound fields; until bind runs
        // they are null.
        ButterKnife.bind(this,view);
        setContentView(view);
        // Both dimensions wrap the content, so the popup is only as large as its inflated layout.
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup window are reported to it.
        setOutsideTouchable(true);
        // Paints the stored mode so the popup opens matching the current setting; changMode also
        // repaints the size indicators.
        changMode(SpUtils.getNight(mContext));
    }
    /**
     * One handler serves all six clickable views, and the binding class routes each click here by
     * view id.
     */
    @OnClick({R.id.error_feedback, R.id.nighttime, R.id.daytime, R.id.large_size, R.id.medium_size, R.id.small_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_feedback:
                // Only the feedback row closes the popup; the mode and size rows leave it open so
                // the change shows at once.
                EventBus.getDefault().post(new ErrorFeedback(true));
                dismiss();
                break;
            case R.id.nighttime:
                // The flag is saved before changMode runs because sizeClick, reached through
                // changMode, reads the night flag back from SpUtils; in the other order the size
                // icons would be drawn in the old mode's colors.
                SpUtils.saveNight(true,mContext);
                // Mode events carry 0 as the size, while size events carry the chosen size
                // together with false.
                EventBus.getDefault().post(new EventNightOrSize(0,true));
                changMode(true);
                break;
            case R.id.daytime:
                SpUtils.saveNight(false,mContext);
                EventBus.getDefault().post(new EventNightOrSize(0,false));
                changMode(false);
                break;
            // Sizes 14, 13 and 12 stand for large, medium and small; sizeClick tests only for 12
            // and 13 and treats every other value as large.
            case R.id.large_size:
                eventSizeOrNight(14);
                break;
            case R.id.medium_size:
                eventSizeOrNight(13);
                break;
            case R.id.small_size:
                eventSizeOrNight(12);
                break;
        }
    }

    /**
     * Saves the size, broadcasts it as EventNightOrSize(size, false) and moves the highlight to
     * the matching indicator.
     */
    private void eventSizeOrNight(int size) {
        SpUtils.saveFontSize(size,mContext);
        EventBus.getDefault().post(new EventNightOrSize(size,false));
        sizeClick(size);
    }

    /**
     * Repaints the container, state bar, both mode labels and the feedback icon for the given
     * mode; the active mode label gets a background shape and the other gets none.
     */
    private void changMode(boolean isNight) {
        if (isNight){
            linPop.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_question_night));
            errorFeedback.setTextColor(mContext.getResources().getColor(R.color.night_color));
            nighttime.setTextColor(mContext.getResources().getColor(R.color.night_color));
            popState.setBackground(mContext.getDrawable(R.drawable.shape_pop_more_night));
            nighttime.setBackground(mContext.getDrawable(R.drawable.shape_night));
            daytime.setTextColor(mContext.getResources().getColor(R.color.gray1));
            daytime.setBackground(null);
            Drawable nav_up=mContext.getDrawable(R.mipmap.pop_error_correction_night);
            if (nav_up!=null){
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is applied first.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                errorFeedback.setCompoundDrawables(nav_up, null, null, null);
            }
        }else {
            linPop.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_question));
            errorFeedback.setTextColor(mContext.getResources().getColor(R.color.black));
            nighttime.setTextColor(mContext.getResources().getColor(R.color.black));
            popState.setBackground(mContext.getDrawable(R.drawable.shape_pop_more));
            nighttime.setBackground(null);
            daytime.setTextColor(mContext.getResources().getColor(R.color.black));
            daytime.setBackground(mContext.getDrawable(R.drawable.shape_white));
            Drawable nav_up=mContext.getDrawable(R.mipmap.pop_error_correction);
            if (nav_up!=null){
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                errorFeedback.setCompoundDrawables(nav_up, null, null, null);
            }
        }
        // Ends by re-highlighting the stored font size, so that its indicator switches between
        // white and black along with the mode.
        sizeClick(SpUtils.getFontSize(mContext));
    }
    /**
     * For example, size 13 in night mode turns the medium indicator to white_word and small and
     * large to gray_word. Any value other than 12 or 13 lights the large indicator.
     */
    private void sizeClick(int size){
        if (size==12){
            if (SpUtils.getNight(mContext)){
                igSmallSize.setImageResource(R.mipmap.white_word);
            }else {
                igSmallSize.setImageResource(R.mipmap.black_word);
            }
            igMediumSize.setImageResource(R.mipmap.gray_word);
            igLargeSize.setImageResource(R.mipmap.gray_word);
        }else if (size==13){
            if (SpUtils.getNight(mContext)){
                igMediumSize.setImageResource(R.mipmap.white_word);
            }else {
                igMediumSize.setImageResource(R.mipmap.black_word);

            }
            igSmallSize.setImageResource(R.mipmap.gray_word);
            igLargeSize.setImageResource(R.mipmap.gray_word);
        }else {
            if (SpUtils.getNight(mContext)){
                igLargeSize.setImageResource(R.mipmap.white_word);
            }else {
                igLargeSize.setImageResource(R.mipmap.black_word);

            }
            igSmallSize.setImageResource(R.mipmap.gray_word);
            igMediumSize.setImageResource(R.mipmap.gray_word);
        }
    }
    /**
     * Places the popup at the top right: with Gravity.RIGHT the x offset of 30 px is measured in
     * from the right edge, and the y offset of 220 px is measured down from the top. The parent is
     * the activity's window, whose token the popup needs.
     */
    public void show(){
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.TOP|Gravity.RIGHT,30,
                220);
    }
}
