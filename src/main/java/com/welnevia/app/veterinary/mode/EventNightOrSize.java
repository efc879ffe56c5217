package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: night mode or font size changed (size 0 means only night mode changed).
 */
public class EventNightOrSize {
    private int size;
    private boolean night;

    public EventNightOrSize(int size, boolean night) {
        this.size = size;
        this.night = night;
    }

    public int getSize() {
        return size;
    }

    public boolean isNight() {
        return night;
    }
}
