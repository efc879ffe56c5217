/*
 * Mutable record of one bundled question: its text id, title, type, level, fenxi, answer,
 * selection, chapter and section codes and names, course name and num, plus the user's own
 * practice count and note. The full constructor takes all sixteen fields in declaration order. The
 * empty one lets a mapper or the database layer build an instance before the setters fill it.
 * Being Serializable, an instance can be put into an Intent or Bundle.
 */
package com.welnevia.app.veterinary.mode;

import java.io.Serializable;

/**
 * A question of the bundled bank, stored in the VETERINARY_INFO table; practice_times and note are the user's.
 */
public class VeterinaryInfo implements Serializable {
    /**
     * Boxed Long, so it can be null, which a plain long could not; it is separate from the text id
     * below.
     */
    private Long veterinary_id;
    /**
     * The question's own text identifier, independent of the numeric row key above.
     */
    private String id;
    private String title;
    private int type;
    private int level;
    private String fenxi;
    private String answer;
    private String selection;
    private String chapter;
    private String section;
    private String chapter_name;
    private String section_name;
    private String courseName;
    private int num;
    private int practice_times;
    private String note;

    /**
     * Argument order matches field order, and many neighbours share a type (String, String, String
     * or int, int), so a swapped pair still compiles; check positions when adding a field.
     */
    public VeterinaryInfo(Long veterinary_id, String id, String title, int type, int level, String fenxi, String answer, String selection, String chapter, String section, String chapter_name, String section_name, String courseName, int num, int practice_times, String note) {
        this.veterinary_id = veterinary_id;
        this.id = id;
        this.title = title;
        this.type = type;
        this.level = level;
        this.fenxi = fenxi;
        this.answer = answer;
        this.selection = selection;
        this.chapter = chapter;
        this.section = section;
        this.chapter_name = chapter_name;
        this.section_name = section_name;
        this.courseName = courseName;
        this.num = num;
        this.practice_times = practice_times;
        this.note = note;
    }

    public VeterinaryInfo() {
    }

    public Long getVeterinary_id() {
        return veterinary_id;
    }

    public void setVeterinary_id(Long veterinary_id) {
        this.veterinary_id = veterinary_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFenxi() {
        return fenxi;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Returns chapter_name, but the getter is spelled getChapterName while its setter is
     * setChapter_name. Bean-style property lookup therefore sees chapterName as read-only and
     * chapter_name as write-only.
     */
    public String getChapterName() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    /**
     * Same split naming as the chapter name: getSectionName pairs with setSection_name for one
     * field.
     */
    public String getSectionName() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * A plain int, so an instance from the empty constructor reports zero practice until it is
     * set.
     */
    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    /**
     * Null when the empty constructor was used and no note was set, so callers check before using
     * it.
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
