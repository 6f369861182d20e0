package com.garsavex.parentapp.auth.model.registration;

import json.Exposed;
import json.JsonKey;

public final class RegistrationResponse {

    @Exposed
    @JsonKey("attempt_count_left")
    private int attempt_count_left;

    /**
     * This isMsg field holds the JSON "success" boolean, while the success field below holds the
     * "msg" text.
     */
    @Exposed
    @JsonKey("success")
    private boolean isMsg;

    @Exposed
    @JsonKey("msg")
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
