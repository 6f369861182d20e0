/*
 * Outermost object of a quiz summary reply: a "success" flag and "msg" text beside a "data" array.
 * Gson turns that array into QuizSummaryDatum buckets, each holding QuizSummary entries.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class QuizSummaryModel {
    @Expose
    @SerializedName("data")
    private List<QuizSummaryDatum> data;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Returns the stored list itself, which is null when the reply has no "data" key.
     */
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
