/*
 * Generic envelope pairing a success flag, an error model, a message and a payload of type T. All
 * four references are final and set by the constructor, so they never change after construction.
 */
package com.garsavex.parentapp.base.data.model;

import androidx.annotation.Keep;

@Keep
public class BaseResponse<T> {

    private final boolean success;

    private final BaseErrorModel error;

    private final String msg;

    private final T data;

    public BaseResponse(boolean success, BaseErrorModel error, String msg, T data) {
        this.success = success;
        this.error = error;
        this.msg = msg;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public final BaseErrorModel getError() {
        return this.error;
    }

    public final String getMsg() {
        return this.msg;
    }

    public boolean getSuccess() {
        return success;
    }
}
