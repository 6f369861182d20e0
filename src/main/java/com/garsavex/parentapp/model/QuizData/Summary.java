package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

/**
 * Per-subject counts, annotated "subject" and "subjectid" unlike SubjectData. Each count is boxed
 * and may be null, so check for null before doing arithmetic.
 */
public final class Summary {

    @c_2("badgeCount")
    @a_2
    private Integer badgeCount;

    @c_2("medalCount")
    @a_2
    private Integer medalCount;

    @c_2("quizCount")
    @a_2
    private Integer quizCount;

    @c_2("subject")
    @a_2
    private String subject;

    @c_2("subjectid")
    @a_2
    private Integer subjectid;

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
