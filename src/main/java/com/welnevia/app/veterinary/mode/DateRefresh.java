package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the days left until the exam date.
 */
public class DateRefresh {
    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
