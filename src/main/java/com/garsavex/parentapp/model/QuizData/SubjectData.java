package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

/**
 * The annotation strings here match QuizSummary ("subject_name", "subject_id") rather than Summary
 * ("subject", "subjectid"). These subject classes are therefore not interchangeable.
 */
public final class SubjectData {
    @a_2
    @c_2("count")
    private Integer count;

    @a_2
    @c_2("subject_name")
    private String subject;

    @a_2
    @c_2("subject_id")
    private Integer subjectid;

    public final Integer getCount() {
        return this.count;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final Integer getSubjectid() {
        return this.subjectid;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setSubjectid(Integer subjectid) {
        this.subjectid = subjectid;
    }
}
