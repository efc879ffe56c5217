package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the exam subject (level code 591 to 594) was switched.
 */
public class Level {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
