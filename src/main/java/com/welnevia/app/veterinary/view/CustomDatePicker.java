package com.welnevia.app.veterinary.view;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Picks a day between a begin and an end time and hands its timestamp to the callback.
 */
public class CustomDatePicker {
    private final Context context;
    private final Callback callback;
    private final long beginTimestamp;
    private final long endTimestamp;
    private boolean cancelable = true;
    private DatePickerDialog dialog;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        this.beginTimestamp = beginTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Only whole days are picked here; a picker with a time of day is not offered.
     */
    public void setCanShowPreciseTime(boolean showPreciseTime) {
    }

    /**
     * The platform picker stops at the begin and end days and does not wrap around.
     */
    public void setScrollLoop(boolean scrollLoop) {
    }

    /**
     * The dialog opens with the platform's own animation.
     */
    public void setCanShowAnim(boolean canShowAnim) {
    }

    public void show(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Math.max(beginTimestamp, Math.min(endTimestamp, timestamp)));
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            callback.onTimeSelected(picked.getTimeInMillis());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(beginTimestamp);
        dialog.getDatePicker().setMaxDate(endTimestamp);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
