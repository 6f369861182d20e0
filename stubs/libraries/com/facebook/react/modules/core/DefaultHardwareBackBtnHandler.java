// Stand-in for React Native (see ../../ReactInstanceManager.java).
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
