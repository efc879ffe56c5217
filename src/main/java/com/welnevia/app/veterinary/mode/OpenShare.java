package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: whether the backend settings open sharing.
 */
public class OpenShare {
    private boolean openShare;

    public OpenShare(boolean openShare) {
        this.openShare = openShare;
    }

    public boolean isOpenShare() {
        return openShare;
    }
}
