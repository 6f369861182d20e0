/*
 * One bucket of a quiz summary reply: a name, a colour code string and a count, sent alongside a
 * list of QuizSummary entries. QuizSummaryModel holds a list of these buckets.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class QuizSummaryDatum {
    @Expose
    @SerializedName("bucket_name")
    private String bucketName;

    @Expose
    @SerializedName("color_code")
    private String colorCode;

    /**
     * Read from "count" as sent, not computed from the quiz list, so the two can differ and either
     * may be null.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("quiz")
    private List<QuizSummary> quiz;

    public final String getBucketName() {
        return this.bucketName;
    }

    public final String getColorCode() {
        return this.colorCode;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final List<QuizSummary> getQuiz() {
        return this.quiz;
    }

    public final void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public final void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setQuiz(List<QuizSummary> quiz) {
        this.quiz = quiz;
    }
}
