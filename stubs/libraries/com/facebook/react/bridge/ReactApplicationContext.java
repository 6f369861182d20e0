// Stand-in for React Native (see ../ReactInstanceManager.java).
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Real React Native's ReactApplicationContext has no such method; there, a context gets its
     * native modules from the running instance.
     */
    public void registerNativeModule(NativeModule module) {
        addNativeModule(module);
    }
}
