/*
 * Bridges the React Native screens and the hosting Android activity, registered with JS under the
 * name "QNBridge". Calls from JS are passed to the current activity through QuizNextCallback.
 * Methods with no promise drop any exception, so JS never sees a failure. Methods with a promise
 * reject it with NO_CALLBACK or CALLBACK_ERROR. Events travel the other way through the static
 * onSwitchSelectedProfile, which emits on the device event emitter, and getConstants publishes
 * that event's name so JS can subscribe to it.
 */
package com.garsavex.parentapp.quiznext.module;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import bridge.QuizNextCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * React Native module exposed to JS as "QNBridge". Each bridge method forwards to the current
 * activity when it implements QuizNextCallback, and otherwise does nothing, or rejects the
 * promise for methods that take one.
 */
public class QNModule extends ReactContextBaseJavaModule {

    /**
     * Event name used as both the key and the value in getConstants, so JS can read the constant
     * and use it as the string it listens for.
     */
    private static final String ON_SWITCH_SELECTED_PROFILE = "ON_SWITCH_SELECTED_PROFILE";
    private static final String ERROR_ON_SCREEN_CHANGE = "ERROR_ON_SCREEN_CHANGE";
    private static final String ERROR_RN_INIT_SUCCESS = "ERROR_RN_INIT_SUCCESS";
    /**
     * Holds the most recently constructed module; each construction overwrites it.
     */
    private static QNModule instance = null;

    QNModule(ReactApplicationContext context) {
        super(context);
        instance = this;
    }

    @Override
    public String getName() {
        return "QNBridge";
    }

    /**
     * Returns null when no activity is attached or when the activity does not implement
     * QuizNextCallback. Every caller checks for null and then does nothing, or rejects its promise.
     */
    private QuizNextCallback getCallbackActivity() {
        Activity activity = getCurrentActivity();
        if (activity instanceof QuizNextCallback) {
            return (QuizNextCallback) activity;
        }
        return null;
    }

    /**
     * Static so native code can push the event with only a ReactContext, without a module
     * reference. Any failure, such as a context whose JS instance is not ready, is printed and
     * swallowed, so the caller is never told that the event did not go out.
     */
    public static void onSwitchSelectedProfile(ReactContext reactContext, WritableMap writableMap) {
        try {
            // Delivers the map to every JS listener registered for ON_SWITCH_SELECTED_PROFILE.
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(ON_SWITCH_SELECTED_PROFILE, writableMap);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put(ON_SWITCH_SELECTED_PROFILE, ON_SWITCH_SELECTED_PROFILE);
        return constants;
    }

    @ReactMethod
    public void triggerAnalyticsEvent(String eventName, ReadableMap payload, ReadableMap info) {
        // Any exception from the activity lookup or from the callback is caught and dropped, so
        // this JS call always appears to succeed.
        try {
            // Logs at error level only as a call trace; the arguments are not logged.
            Log.e(getName(), "Triggered " + "triggerAnalyticsEvent");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                callback.triggerAnalyticsEvent(eventName, payload, info);
            }
        } catch (Exception ignored) {

        }

    }

    @ReactMethod
    public void onQnInitSuccess() {
        try {
            Log.e(getName(), "Triggered " + "onQnInitSuccess");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                callback.onQnInitSuccess();
            }
        } catch (Exception ignored) {

        }

    }

    @ReactMethod
    public void onScreenChanged(String from, String to) {
        try {
            Log.e(getName(), "Triggered " + "onScreenChanged");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                callback.onScreenChanged(from, to);
            }
        } catch (Exception ignored) {

        }

    }

    @ReactMethod
    public void finishIfRequired() {
        try {
            Log.e(getName(), "Triggered " + "finishIfRequired");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                callback.finishIfRequired();
            }
        } catch (Exception ignored) {

        }
    }


    @ReactMethod
    public void onStudentDataUpdate(String studentId) {
        try {
            Log.e(getName(), "Triggered " + "onStudentDataUpdate");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                callback.onStudentDataUpdate(studentId);
            }
        } catch (Exception ignored) {

        }

    }

    @ReactMethod
    public void finishQuizNextActivity() {
        try {
            Log.e(getName(), "Triggered " + "finishQuizNextActivity");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                callback.finishQuizNextActivity();
            }
        } catch (Exception ignored) {

        }

    }

    @ReactMethod
    public void setAnalyticsIdentify(String studentId, ReadableMap student) {
        try {
            Log.e(getName(), "Triggered " + "setAnalyticsIdentify");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                callback.setAnalyticsIdentify(studentId, student);
            }
        } catch (Exception ignored) {

        }

    }


    /**
     * If no callback activity is found, or the callback throws, this method rejects the promise.
     */
    @ReactMethod
    public void getDeepLink(Promise promise) {
        try {
            Log.e(getName(), "Triggered " + "getDeepLink");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                // The promise is handed to the activity unsettled; resolving or rejecting it is
                // left to the activity's implementation.
                callback.getDeepLink(promise);
            } else {
                promise.reject("NO_CALLBACK", "No callback activity attached");
            }
        } catch (Exception e) {
            // Reached when the callback itself throws, so JS receives the thrown exception as the
            // rejection cause.
            promise.reject("CALLBACK_ERROR", e);

        }

    }

    @ReactMethod
    public void getCurrentSelectedProfile(Promise promise) {
        try {
            Log.e(getName(), "Triggered " + "getCurrentSelectedProfile");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                // Same hand-off as getDeepLink: the activity receives the promise and settles it.
                callback.getCurrentSelectedProfile(promise);
            } else {
                promise.reject("NO_CALLBACK", "No callback activity attached");
            }
        } catch (Exception e) {
            promise.reject("CALLBACK_ERROR", e);

        }
    }


    @ReactMethod
    public void getCommonHeaders(Promise promise) {
        try {
            Log.e(getName(), "Triggered " + "getCommonHeaders");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                // The activity receives the promise and decides what header data to resolve it
                // with.
                callback.getCommonHeaders(promise);
            } else {
                promise.reject("NO_CALLBACK", "No callback activity attached");
            }
        } catch (Exception e) {
            promise.reject("CALLBACK_ERROR", e);

        }
    }

    @ReactMethod
    public void getSelectedCardData(Promise promise) {
        try {
            Log.e(getName(), "Triggered " + "getSelectedCardData");
            QuizNextCallback callback = getCallbackActivity();
            if (callback != null) {
                // Passing null for the activity case is impossible here, because a missing
                // activity is rejected on the else branch instead.
                callback.getSelectedCardData(promise);
            } else {
                promise.reject("NO_CALLBACK", "No callback activity attached");
            }
        } catch (Exception e) {
            promise.reject("CALLBACK_ERROR", e);

        }

    }

}
