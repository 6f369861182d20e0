/*
 * The React Native host asks this package for its native modules with its application context, and
 * gets a single QNModule bound to that context.
 */
package com.garsavex.parentapp.quiznext.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers the QuizNext bridge module with the React host.
 */
public class QNPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The list is immutable and holds one module, built anew for the context of each call.
        return Collections.singletonList(new QNModule(reactContext));
    }
}
