package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

import java.util.List;

/**
 * Many fields mirror QuizSummary but use different annotation strings. For example, "completedat",
 * "subjectid" and "subject" here correspond to "completed_at", "subject_id" and "subject_name"
 * there. The two classes therefore cannot share annotations.
 */
public final class Quizdatum {
    @a_2
    @c_2("completedat")
    private String completedat;

    /**
     * deadline, startedat and completedat are plain strings, and nothing in this class parses or
     * compares them.
     */
    @a_2
    @c_2("deadline")
    private String deadline;

    @a_2
    @c_2("id")
    private Integer id;

    @a_2
    @c_2("instructions")
    private String instructions;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("questions")
    private List<Question> questions;

    @a_2
    @c_2("startedat")
    private String startedat;

    @a_2
    @c_2("subject")
    private String subject;

    @a_2
    @c_2("subjectid")
    private Integer subjectid;

    @a_2
    @c_2("topic")
    private String topic;

    @a_2
    @c_2("unit")
    private String unit;

    public final String getCompletedat() {
        return this.completedat;
    }

    public final String getDeadline() {
        return this.deadline;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getInstructions() {
        return this.instructions;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list, not a copy, so a caller's edits change this object. It is null
     * until set.
     */
    public final List<Question> getQuestions() {
        return this.questions;
    }

    public final String getStartedat() {
        return this.startedat;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final Integer getSubjectid() {
        return this.subjectid;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final void setCompletedat(String completedat) {
        this.completedat = completedat;
    }

    public final void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public final void setStartedat(String startedat) {
        this.startedat = startedat;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setSubjectid(Integer subjectid) {
        this.subjectid = subjectid;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }
}
