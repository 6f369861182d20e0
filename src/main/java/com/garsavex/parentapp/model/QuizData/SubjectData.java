/*
 * One subject entry in a QuizSubjects reply, with its id, name and count, filled by Gson from the
 * key given in each annotation.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SubjectData {
    @Expose
    @SerializedName("count")
    private Integer count;

    /**
     * Read from "subject_name", while the id below comes from "subject_id". Summary reads its
     * subject fields from "subject" and "subjectid" instead.
     */
    @Expose
    @SerializedName("subject_name")
    private String subject;

    @Expose
    @SerializedName("subject_id")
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
