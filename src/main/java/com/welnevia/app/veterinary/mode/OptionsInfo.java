package com.welnevia.app.veterinary.mode;

import java.io.Serializable;

/**
 * One option of a question: its text, how the row is drawn (mode 1 choice, 3 matching) and the
 * state of its mark (0 none, 1 correct, 2 wrong).
 */
public class OptionsInfo implements Serializable {
    private String info;
    private int mode;
    private int imgStatus;

    public OptionsInfo(String info, int mode, int imgStatus) {
        this.info = info;
        this.mode = mode;
        this.imgStatus = imgStatus;
    }

    public String getInfo() {
        return info;
    }

    public int getMode() {
        return mode;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }
}
