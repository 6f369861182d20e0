// Stand-in for React Native's host (native code and a JS bundle that can't run here): it builds
// the app's context with the native modules of its packages and starts the named app component;
// with no JS engine, the component runs no script, and JS calls reach the modules through the
// context (getNativeModule). Back goes to the activity's default handler, as when JS does not
// handle it.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext context;
    private DefaultHardwareBackBtnHandler backHandler;
    private String startedComponent;

    private ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    public static Builder builder() {
        return new Builder();
    }

    void startApplication(String moduleName) {
        if (context == null) {
            context = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    context.registerNativeModule(module);
                }
            }
        }
        startedComponent = moduleName;
    }

    /** The app component the root view started, or null. */
    public String getStartedComponent() {
        return startedComponent;
    }

    public ReactContext getCurrentReactContext() {
        return context;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        backHandler = handler;
        if (context != null) {
            context.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (context != null) {
            context.onHostDestroy();
        }
        backHandler = null;
    }

    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.invokeDefaultOnBackPressed();
        }
    }

    public static final class Builder {
        private Application application;
        private final List<ReactPackage> packages = new ArrayList<>();

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBundleAssetName(String bundleAssetName) {
            return this;
        }

        public Builder addPackage(ReactPackage reactPackage) {
            packages.add(reactPackage);
            return this;
        }

        public ReactInstanceManager build() {
            return new ReactInstanceManager(application, packages);
        }
    }
}
