/*
 * Outermost object of a quiz reply: "success", "msg" and "updatedAt" sit beside a "data" object,
 * and the quiz itself is reached as getData().getQuiz(). Each of the four fields is null when its
 * key is absent.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QuizResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    @Expose
    @SerializedName("msg")
    private String msg;

    /**
     * A boxed Boolean, so testing it directly in an if throws NullPointerException when the reply
     * omits "success".
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    public final Data getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
