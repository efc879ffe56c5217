package com.welnevia.app.veterinary.mode;


/**
 * A page of fifty questions offered in a practice list.
 */
public class SequenceExercise {
    private String title;
    private int start;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
