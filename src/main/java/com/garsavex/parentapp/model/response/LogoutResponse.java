/*
 * Logout result holding only the "success" flag; since the flag is primitive, a body without the
 * key reads as false.
 */
package com.garsavex.parentapp.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LogoutResponse implements Serializable {

    @SerializedName("success")
    private boolean isSuccess;

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
