package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

public final class QuizResponse {
    @a_2
    @c_2("data")
    private Data data;

    @a_2
    @c_2("msg")
    private String msg;

    /**
     * success is boxed, so it can be null as well as true or false. Compare it against
     * Boolean.TRUE instead of unboxing it.
     */
    @a_2
    @c_2("success")
    private Boolean success;

    /**
     * updatedAt is kept as raw text, and nothing in this class parses it as a time.
     */
    @a_2
    @c_2("updatedAt")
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
