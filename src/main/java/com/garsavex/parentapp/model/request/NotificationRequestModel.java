/*
 * Request body with a single token, which Gson writes under the key "notificationtoken" rather
 * than under the field name.
 */
package com.garsavex.parentapp.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NotificationRequestModel {

    @Expose
    @SerializedName("notificationtoken")
    private String token;

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
