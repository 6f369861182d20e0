/*
 * Gson model for the counts in a quiz result: "correct", "incorrect" and "total" arrive as strings
 * that callers must parse themselves, while the earned amount is a number.
 */
package com.garsavex.parentapp.model.QuizData.ResultModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ResultData {

    @Expose
    @SerializedName("correct")
    private String correct;

    /**
     * Read from the "earnedXps" key, not from the field name. Because the type is boxed, a missing
     * key leaves it null rather than 0.
     */
    @Expose
    @SerializedName("earnedXps")
    private Integer earnedValue;

    @Expose
    @SerializedName("incorrect")
    private String incorrect;

    /**
     * Stored as text, so a value such as "10" must be parsed before any arithmetic with the other
     * counts.
     */
    @Expose
    @SerializedName("total")
    private String total;

    public final String getCorrect() {
        return correct;
    }

    public final Integer getEarnedValue() {
        return earnedValue;
    }

    public final String getIncorrect() {
        return incorrect;
    }

    public final String getTotal() {
        return total;
    }

    public final void setCorrect(String correct) {
        this.correct = correct;
    }

    public final void setEarnedValue(Integer earnedValue) {
        this.earnedValue = earnedValue;
    }

    public final void setIncorrect(String incorrect) {
        this.incorrect = incorrect;
    }

    public final void setTotal(String total) {
        this.total = total;
    }
}
