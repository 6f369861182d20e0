// Stand-in for React Native (see ../ReactInstanceManager.java).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
