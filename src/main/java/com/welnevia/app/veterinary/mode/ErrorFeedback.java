package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the more-menu asks the question screen to open error feedback.
 */
public class ErrorFeedback {
    private boolean goerrorfeedback;

    public ErrorFeedback(boolean goerrorfeedback) {
        this.goerrorfeedback = goerrorfeedback;
    }

    public boolean isGoerrorfeedback() {
        return goerrorfeedback;
    }
}
