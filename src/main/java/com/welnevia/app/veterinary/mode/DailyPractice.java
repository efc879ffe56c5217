/*
 * Plain holder of three strings with getters and setters and no checks; difficulty and nowDate
 * stay text, so any parsing or date format is up to the caller.
 */
package com.welnevia.app.veterinary.mode;


/**
 * A day offered in the daily practice list.
 */
public class DailyPractice {
    private String title;
    private String difficulty;
    private String nowDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }
}
