/*
 * Top-level Gson model for a quiz result: a success flag beside a Data payload holding the
 * message, the title and the ResultData counts.
 */
package com.garsavex.parentapp.model.QuizData.ResultModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QuizResultModel {

    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * This is a boxed Boolean, so it stays null when "success" is absent, and unboxing it in a
     * caller would then throw.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    public final Data getData() {
        return data;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
