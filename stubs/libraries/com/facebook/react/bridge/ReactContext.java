// Stand-in for React Native (see ../ReactInstanceManager.java): the running app's context, its
// native modules, the activity in front and the JS modules native code calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private final List<Object[]> emittedEvents = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    void addNativeModule(NativeModule module) {
        nativeModules.add(module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> type) {
        for (NativeModule module : nativeModules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void onHostDestroy() {
        currentActivity = null;
    }

    /** Only the device event emitter is a JS module here: what native code emits is kept in order. */
    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> type) {
        if (type != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("no JS module " + type.getName());
        }
        return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> emittedEvents.add(new Object[]{name, data});
    }

    /** The events emitted to JS so far, as {name, data}. */
    public List<Object[]> getEmittedEvents() {
        return emittedEvents;
    }
}
