/*
 * Holds one quiz inside a quiz reply: its name, subject, topic and unit, its instructions, its
 * timing strings and the list of Question objects to show. Quiz keeps a list of these, and each
 * Question in turn holds its Option choices. Gson reads each field from the key written in its
 * @SerializedName; here the keys are mostly lowercase without underscores.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Quizdatum {
    /**
     * The keys here are "completedat", "startedat" and "deadline". QuizSummary reads the matching
     * values from "completed_at", "started_at" and "complete_by", so the two classes cannot read
     * each other's JSON.
     */
    @Expose
    @SerializedName("completedat")
    private String completedat;

    @Expose
    @SerializedName("deadline")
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

    /**
     * Null when the key is absent, and empty when sent as [], so callers that index into it must
     * check for both.
     */
    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    @Expose
    @SerializedName("startedat")
    private String startedat;

    @Expose
    @SerializedName("subject")
    private String subject;

    /**
     * A boxed Integer, so a missing "subjectid" leaves it null and unboxing it to int would throw.
     */
    @Expose
    @SerializedName("subjectid")
    private Integer subjectid;

    @Expose
    @SerializedName("topic")
    private String topic;

    @Expose
    @SerializedName("unit")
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
     * Returns the list itself, so callers share it and can change it.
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
