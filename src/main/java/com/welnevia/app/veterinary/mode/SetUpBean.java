package com.welnevia.app.veterinary.mode;


/**
 * The app settings that the backend answers: free-question limit and sharing.
 */
public class SetUpBean {
    private int times;
    private int isLimit;
    private int isOpenShare;

    public int getTimes() {
        return times;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsOpenShare() {
        return isOpenShare;
    }
}
