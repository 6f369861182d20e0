/*
 * Gson model of a registration reply, where @SerializedName sets the JSON key of each field and
 * @Expose marks it for Gson setups that require that annotation.
 */
package com.garsavex.parentapp.auth.model.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RegistrationResponse {

    @Expose
    @SerializedName("attempt_count_left")
    private int attempt_count_left;

    /**
     * The JSON "success" boolean lands in isMsg, read through isMsg() and written through
     * setMsg().
     */
    @Expose
    @SerializedName("success")
    private boolean isMsg;

    /**
     * The JSON "msg" string lands in the field named success, returned by getSuccess().
     */
    @Expose
    @SerializedName("msg")
    private String success;

    public final int getAttempt_count_left() {
        return this.attempt_count_left;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final boolean isMsg() {
        return this.isMsg;
    }

    public final void setAttempt_count_left(int attemptsLeft) {
        this.attempt_count_left = attemptsLeft;
    }

    public final void setMsg(boolean value) {
        this.isMsg = value;
    }

    public final void setSuccess(String value) {
        this.success = value;
    }
}
