package com.welnevia.app.veterinary.mode;

import java.io.Serializable;

/**
 * A day on which the user practised, stored in the STUDY_DAY table.
 */
public class StudyDay implements Serializable {
    private Long id;
    private String day;

    public StudyDay() {
    }

    public StudyDay(Long id, String day) {
        this.id = id;
        this.day = day;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
