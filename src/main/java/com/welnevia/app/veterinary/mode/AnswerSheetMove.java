package com.welnevia.app.veterinary.mode;

/**
 * EventBus event: the answer sheet asks the question pager to move to a page.
 */
public class AnswerSheetMove {
    private int pos;

    public AnswerSheetMove(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
