package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: result of a WeChat payment.
 */
public class WxPaySuccess {
    private boolean paySuccess;

    public WxPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
