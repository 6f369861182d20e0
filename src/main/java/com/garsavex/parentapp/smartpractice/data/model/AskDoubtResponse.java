/*
 * Immutable reply to an ask-doubt request with a success flag and a message; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.garsavex.parentapp.smartpractice.data.model;

import androidx.annotation.Keep;

@Keep
public final class AskDoubtResponse {
    private final Boolean success;

    private final String msg;

    public AskDoubtResponse(Boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public final String getMsg() {
        return msg;
    }

    public final Boolean getSuccess() {
        return success;
    }
}
