package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the user signed in.
 */
public class LoginSuccessInfo {
    private boolean success;

    public LoginSuccessInfo(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
