/*
 * Describes one quiz as listed in a summary bucket: its name, subject and unit, its timing
 * strings, and its counts of total questions and of correct, wrong and pending answers.
 * QuizSummaryDatum groups a list of these. Gson fills each field from the key in its
 * @SerializedName and leaves the field null when that key is missing. Several field names differ
 * from their keys, so finding a field by its JSON key means going through the annotations.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because this class is Serializable, every field added here must itself be serializable; the
 * String and Integer fields now present are.
 */
public final class QuizSummary implements Serializable {
    @Expose
    @SerializedName("completed_at")
    private String completedat;

    @Expose
    @SerializedName("correct")
    private Integer correct;

    /**
     * Filled from "complete_by", not from a key named deadline. Quizdatum uses "deadline" for its
     * own field of that name.
     */
    @Expose
    @SerializedName("complete_by")
    private String deadline;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("instructions")
    private String instructions;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("pending")
    private Integer pending;

    /**
     * Filled from "published_at"; the field name does not match the key.
     */
    @Expose
    @SerializedName("published_at")
    private String quizaddedat;

    @Expose
    @SerializedName("sequence")
    private Integer sequence;

    @Expose
    @SerializedName("started_at")
    private String startedat;

    /**
     * Filled from "subject_name", the same key SubjectData uses for its subject field.
     */
    @Expose
    @SerializedName("subject_name")
    private String subject;

    @Expose
    @SerializedName("subject_id")
    private Integer subjectid;

    @Expose
    @SerializedName("topic")
    private String topic;

    /**
     * Read from its own key, like correct, wrong and pending. The class derives none of these
     * counts from the others, and each is null when its key is absent.
     */
    @Expose
    @SerializedName("total_questions")
    private Integer totalquestion;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("unit_id")
    private Integer unitId;

    @Expose
    @SerializedName("unitno")
    private Integer unitno;

    @Expose
    @SerializedName("wrong")
    private Integer wrong;

    /**
     * All date and time values here are plain Strings as sent; this class does no parsing or
     * format checking on them.
     */
    public final String getCompletedat() {
        return this.completedat;
    }

    public final Integer getCorrect() {
        return this.correct;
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

    public final Integer getPending() {
        return this.pending;
    }

    public final String getQuizaddedat() {
        return this.quizaddedat;
    }

    public final Integer getSequence() {
        return this.sequence;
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

    public final Integer getTotalquestion() {
        return this.totalquestion;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final Integer getWrong() {
        return this.wrong;
    }

    public final void setCompletedat(String completedat) {
        this.completedat = completedat;
    }

    public final void setCorrect(Integer correct) {
        this.correct = correct;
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

    public final void setPending(Integer pending) {
        this.pending = pending;
    }

    public final void setQuizaddedat(String quizaddedat) {
        this.quizaddedat = quizaddedat;
    }

    public final void setSequence(Integer sequence) {
        this.sequence = sequence;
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

    public final void setTotalquestion(Integer totalquestion) {
        this.totalquestion = totalquestion;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setWrong(Integer wrong) {
        this.wrong = wrong;
    }
}
