package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the note written for the question on page pos.
 */
public class NoteInfo {
    private int pos;
    private String note;

    public NoteInfo(int pos, String note) {
        this.pos = pos;
        this.note = note;
    }

    public int getPos() {
        return pos;
    }

    public String getNote() {
        return note;
    }
}
