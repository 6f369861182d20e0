/*
 * Immutable pair of a success flag and a message string, both set only by the constructor. msg is
 * stored exactly as passed, including null.
 */
package com.garsavex.parentapp.smartreading.domain.model;

import androidx.annotation.Keep;

@Keep
public final class MarkAsDoneResponse {
    private final boolean success;
    private final String msg;

    public final boolean getSuccess() {
        return this.success;
    }

    public final String getMsg() {
        return this.msg;
    }

    public MarkAsDoneResponse(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
