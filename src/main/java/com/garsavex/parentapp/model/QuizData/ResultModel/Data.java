/*
 * Gson model for the "data" object of a quiz result: a message, a title read from the "title_xp"
 * key and the nested ResultData counts; QuizResultModel holds it under "data".
 */
package com.garsavex.parentapp.model.QuizData.ResultModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Data {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("results")
    private ResultData results;

    /**
     * The field name and the JSON key differ, so renaming the field is harmless, but editing the
     * string stops the title from being read.
     */
    @Expose
    @SerializedName("title_xp")
    private String title;

    public final String getMessage() {
        return message;
    }

    public final ResultData getResults() {
        return results;
    }

    public final String getTitle() {
        return title;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResults(ResultData results) {
        this.results = results;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
