package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

import java.util.List;

/**
 * Top-level wrapper in which data holds the groups and msg and success sit beside it. All three
 * stay null until set, including success because it is boxed.
 */
public final class QuizSummaryModel {
    @a_2
    @c_2("data")
    private List<QuizSummaryDatum> data;

    @a_2
    @c_2("msg")
    private String msg;

    @a_2
    @c_2("success")
    private Boolean success;

    public final List<QuizSummaryDatum> getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setData(List<QuizSummaryDatum> data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
