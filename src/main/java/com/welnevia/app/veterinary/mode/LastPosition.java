/*
 * Serializable holder of a Long id and five ints, with a full constructor and plain getters and
 * setters; nothing here validates a value.
 */
package com.welnevia.app.veterinary.mode;

import java.io.Serializable;

/**
 * The page last reached in a practice mode, stored in the LAST_POSITION table.
 */
public class LastPosition implements Serializable {
    /**
     * Long rather than long, so the id can be null, as it is on an object built with the
     * no-argument constructor.
     */
    private Long id;
    private int level;
    private int type;
    private int special_type;
    private int num;
    /**
     * index is stored as given; the class sets no range, so a value past the end of a question
     * list is not caught here.
     */
    private int index;

    public LastPosition() {
    }

    public LastPosition(Long id, int level, int type, int special_type, int num, int index) {
        this.id = id;
        this.level = level;
        this.type = type;
        this.special_type = special_type;
        this.num = num;
        this.index = index;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(int special_type) {
        this.special_type = special_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
