// Stand-in for React Native (see ../ReactInstanceManager.java): a map handed across the bridge.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    HashMap<String, Object> toHashMap();
}
