package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the VIP state was saved anew and the VIP views are to be redrawn.
 */
public class VipInfo {
    private boolean vip;

    public VipInfo(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
