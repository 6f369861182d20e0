/*
 * Three request kinds, each paired with the lowercase string that getType returns; for example,
 * SIGNUP gives "signup".
 */
package com.garsavex.parentapp.auth.data.model;

public enum OtpRequestType {
    LOGIN("login"),
    SIGNUP("signup"),
    FORGOT_PASSWORD("forgot_password");

    private final String type;

    OtpRequestType(String typeName) {
        this.type = typeName;
    }

    public final String getType() {
        return this.type;
    }
}
