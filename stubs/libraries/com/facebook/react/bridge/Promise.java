// Stand-in for React Native (see ../ReactInstanceManager.java): the JS side's pending answer.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);
}
