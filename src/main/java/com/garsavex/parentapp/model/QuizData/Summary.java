/*
 * Holds one subject's totals on the dashboard: counts of badges, medals and quizzes, next to the
 * subject name and id. SummaryDatum keeps an ArrayList of these, read from its "summary" key.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Summary {

    /**
     * The keys in this class are camelCase or lowercase exactly as written, unlike the snake_case
     * keys in SubjectData, so each annotation must match the reply exactly.
     */
    @SerializedName("badgeCount")
    @Expose
    private Integer badgeCount;

    @SerializedName("medalCount")
    @Expose
    private Integer medalCount;

    @SerializedName("quizCount")
    @Expose
    private Integer quizCount;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("subjectid")
    @Expose
    private Integer subjectid;

    /**
     * The counts are boxed and null when absent, so adding them up needs a null check first.
     */
    public final Integer getBadgeCount() {
        return this.badgeCount;
    }

    public final Integer getMedalCount() {
        return this.medalCount;
    }

    public final Integer getQuizCount() {
        return this.quizCount;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final Integer getSubjectid() {
        return this.subjectid;
    }

    public final void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    public final void setMedalCount(Integer medalCount) {
        this.medalCount = medalCount;
    }

    public final void setQuizCount(Integer quizCount) {
        this.quizCount = quizCount;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setSubjectid(Integer subjectid) {
        this.subjectid = subjectid;
    }
}
