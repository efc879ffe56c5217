/*
 * Serializable holder for one exam result: a nullable Long id, three int values (level, grade,
 * second) and a Date. It has a full constructor and plain getters and setters that check nothing.
 */
package com.welnevia.app.veterinary.mode;

import java.io.Serializable;
import java.util.Date;

/**
 * One handed-in mock exam, stored in the EXAM_INFO table.
 */
public class ExamInfo implements Serializable {
    private Long id;
    private int level;
    private int grade;
    private int second;
    /**
     * The Date is kept by reference; the constructor and setter do not copy it, so a later change
     * to the passed Date shows here.
     */
    private Date date;

    public ExamInfo() {
    }

    public ExamInfo(Long id, int level, int grade, int second, Date date) {
        this.id = id;
        this.level = level;
        this.grade = grade;
        this.second = second;
        this.date = date;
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

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
