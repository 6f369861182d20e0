/*
 * Gson model for a timetable result: the payload comes as one string in "data", with a "msg" text,
 * a "success" flag, a "forceupdate" flag kept in update, and an "updatedAt" string.
 */
package com.garsavex.parentapp.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TimeTableResponse {

    @Expose
    @SerializedName("data")
    private String data;

    /**
     * Both flags are primitive booleans, so a body missing "success" or "forceupdate" reads as
     * false, not null.
     */
    @Expose
    @SerializedName("success")
    private boolean isSuccess;

    @Expose
    @SerializedName("msg")
    private String msg;

    /**
     * The Java name differs from the "forceupdate" key, and getUpdate reads it back.
     */
    @Expose
    @SerializedName("forceupdate")
    private boolean update;

    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    public final String getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getUpdate() {
        return this.update;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final void setUpdate(boolean update) {
        this.update = update;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
