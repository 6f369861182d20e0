/*
 * Gson model holding a user's name, email, mobile, password, tnc flag and token, each under the
 * JSON key given by @SerializedName and marked with @Expose. The String fields start null and the
 * flag false until set through the setters. With Gson's default settings, a null field is left out
 * of the JSON.
 */
package com.garsavex.parentapp.auth.model.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserRegistrationData {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * JSON key "tnc" maps to isTnc, read through isTnc() and written through setTnc(). It stays
     * false when parsed JSON omits it.
     */
    @Expose
    @SerializedName("tnc")
    private boolean isTnc;

    @Expose
    @SerializedName("token")
    private String token;

    public final String getEmail() {
        return this.email;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean isTnc() {
        return this.isTnc;
    }

    public final void setEmail(String value) {
        this.email = value;
    }

    public final void setMobile(String value) {
        this.mobile = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setPassword(String value) {
        this.password = value;
    }

    public final void setTnc(boolean value) {
        this.isTnc = value;
    }

    public final void setToken(String value) {
        this.token = value;
    }
}
