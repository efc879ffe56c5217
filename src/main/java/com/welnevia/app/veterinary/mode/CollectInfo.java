/*
 * Plain Serializable holder for one saved question: the question-bank fields, the user's wrong
 * answer and a date, plus screen state in options, optionList and isanswer. The full constructor
 * sets every field except options and isanswer, which start as eight zeros and false. The
 * no-argument constructor leaves the rest null or zero. ErrorInfo extends this class and adds only
 * a Long row key, so a field added here appears in both.
 */
package com.welnevia.app.veterinary.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A collected question, stored in the COLLECT_INFO table.
 */
public class CollectInfo implements Serializable {
    /**
     * id is the question's string id, not a row key; this class has no row key field of its own.
     */
    private String id;
    private String title;
    private String selection;
    private String answer;
    private int practice_times;
    private String note;
    private int level;
    private String fenxi;
    private int num;
    private String courseName;
    private int type;
    private String chapter;
    private String section;
    private String chapter_name;
    private String section_name;
    /**
     * erroranswer and date are set only through the full constructor or their setters, and nothing
     * here checks their format.
     */
    private String erroranswer;
    private String date;
    /**
     * Each instance gets its own array of eight zero slots from this initializer, and neither
     * constructor replaces it.
     */
    private Integer[] options = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * The list given to the constructor or setter is stored as is, not copied, so later changes to
     * it show through getOptionList.
     */
    private List<OptionsInfo> optionList;
    private boolean isanswer;

    public CollectInfo() {
    }

    /**
     * The arguments follow the column order of the question table, then erroranswer, date and
     * optionList; ErrorInfo passes its own arguments on in this order.
     */
    public CollectInfo(String id, String title, String selection, String answer, int practice_times, String note, int level, String fenxi, int num, String courseName, int type, String chapter, String section, String chapter_name, String section_name, String erroranswer, String date, List<OptionsInfo> optionList) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.answer = answer;
        this.practice_times = practice_times;
        this.note = note;
        this.level = level;
        this.fenxi = fenxi;
        this.num = num;
        this.courseName = courseName;
        this.type = type;
        this.chapter = chapter;
        this.section = section;
        this.chapter_name = chapter_name;
        this.section_name = section_name;
        this.erroranswer = erroranswer;
        this.date = date;
        this.optionList = optionList;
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

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getErroranswer() {
        return erroranswer;
    }

    public void setErroranswer(String erroranswer) {
        this.erroranswer = erroranswer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the array itself, so a caller writing into a slot changes this object's state.
     */
    public Integer[] getOptions() {
        return options;
    }

    public void setOptions(Integer[] options) {
        this.options = options;
    }

    public List<OptionsInfo> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionsInfo> optionList) {
        this.optionList = optionList;
    }

    /**
     * isanswer starts false and changes only through setIsanswer.
     */
    public boolean isIsanswer() {
        return isanswer;
    }

    public void setIsanswer(boolean isanswer) {
        this.isanswer = isanswer;
    }
}
