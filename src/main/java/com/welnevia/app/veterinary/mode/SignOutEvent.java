package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the user signed out (type 0) or was signed out by another device (type 1).
 */
public class SignOutEvent {
    private boolean exit;
    private int type;

    public SignOutEvent(boolean exit, int type) {
        this.exit = exit;
        this.type = type;
    }

    public boolean isExit() {
        return exit;
    }

    public int getType() {
        return type;
    }
}
