package com.welnevia.app.veterinary.mode;

import java.util.List;

/**
 * A wrongly answered question, stored in the ERROR_INFO table: the same record as a collected
 * question, under its own row key.
 */
public class ErrorInfo extends CollectInfo {
    private Long agent_id;

    public ErrorInfo() {
    }

    public ErrorInfo(Long agent_id, String id, String title, String selection, String answer, int practice_times, String note, int level, String fenxi, int num, String courseName, int type, String chapter, String section, String chapter_name, String section_name, String erroranswer, String date, List<OptionsInfo> optionList) {
        super(id, title, selection, answer, practice_times, note, level, fenxi, num, courseName, type, chapter, section, chapter_name, section_name, erroranswer, date, optionList);
        this.agent_id = agent_id;
    }

    public Long getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(Long agent_id) {
        this.agent_id = agent_id;
    }
}
