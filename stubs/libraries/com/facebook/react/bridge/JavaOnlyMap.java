// Stand-in for React Native (see ../ReactInstanceManager.java): the bridge map kept in Java.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Stores only strings, ints and booleans, where React Native's JavaOnlyMap takes more types.
 */
public class JavaOnlyMap implements WritableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
