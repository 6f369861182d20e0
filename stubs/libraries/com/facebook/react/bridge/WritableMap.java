// Stand-in for React Native (see ../ReactInstanceManager.java): a map the native side fills for JS.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}
