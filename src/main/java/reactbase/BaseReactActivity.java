/*
 * Owns a ReactInstanceManager built in onCreate from the bundled index.android.bundle asset with
 * QNPackage, and passes onResume, onPause and onDestroy to it as host lifecycle calls. Bridge
 * calls from QuizNextCallback that touch the screen or the subclass hooks are posted with
 * runOnUiThread, so the hooks run on the UI thread whatever thread the bridge uses. Promise
 * requests go straight to the abstract getters. Subclasses supply analytics, deep link, identity,
 * card and launch data and closeScreen; onScreenView, onResultEvent and onQuizNextLaunched are
 * empty hooks they may override.
 */
package reactbase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.garsavex.parentapp.quiznext.module.QNPackage;

import bridge.QuizNextCallback;
import jr.AppLogger;

/**
 * A screen hosting a React app: it runs the React host through the activity's lifecycle and turns
 * the bridge's calls (QuizNextCallback) into the hooks its subclass answers.
 */
public abstract class BaseReactActivity extends AppCompatActivity implements QuizNextCallback, DefaultHardwareBackBtnHandler {
    /**
     * Compared case-insensitively in isCloseAction, so "Close" and "CLOSE" match too.
     */
    private static final String CLOSE_ACTION = "close";

    protected ReactRootView reactRootView;
    /** The React app's screen in front, as it last reported; null before the first report. */
    protected String currentScreen;
    private ReactInstanceManager reactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built right after super.onCreate; the lifecycle methods below rely on it being non-null.
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .addPackage(new QNPackage())
                .build();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    /** Back leaves the screen while the React app shows no screen of its own yet. */
    protected boolean shouldCloseOnBack() {
        // Example: before any onScreenChanged call this returns true; once the app reports the
        // screen "home", it returns false.
        return currentScreen == null;
    }

    protected boolean isCloseAction(String action) {
        return CLOSE_ACTION.equalsIgnoreCase(action);
    }

    public void onScreenView(String screenName, String className) {
    }

    public void onResultEvent(String eventName) {
    }

    public void onQuizNextLaunched() {
    }

    public abstract void onTrackEvent(String eventName, ReadableMap payload, ReadableMap info);

    public abstract void getDeepLinkData(Promise promise);

    public abstract void getUserIdentities(Promise promise);

    public abstract void getQnCardData(Promise promise);

    public abstract void getLaunchParams(Promise promise);

    public abstract void handleQnCardActions();

    public abstract void closeScreen();

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this as the back-button handler, so React can call invokeDefaultOnBackPressed
        // when it leaves back unhandled.
        reactInstanceManager.onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        reactInstanceManager.onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reactInstanceManager.onHostDestroy(this);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls AppCompatActivity's own back handling, bypassing any onBackPressed override in a
        // subclass.
        super.onBackPressed();
    }

    @Override
    public void triggerAnalyticsEvent(String eventName, ReadableMap payload, ReadableMap info) {
        runOnUiThread(() -> onTrackEvent(eventName, payload, info));
    }

    @Override
    public void onQnInitSuccess() {
        runOnUiThread(() -> {
            // The launch hook runs before the card actions, both in one UI-thread task.
            onQuizNextLaunched();
            handleQnCardActions();
        });
    }

    @Override
    public void onScreenChanged(String from, String to) {
        runOnUiThread(() -> {
            // Only the new screen is kept; from is not used.
            currentScreen = to;
            // getClass() gives the runtime subclass, so its simple name is reported.
            onScreenView(to, getClass().getSimpleName());
        });
    }

    @Override
    public void finishIfRequired() {
        // This call and finishQuizNextActivity both end in closeScreen on the UI thread.
        runOnUiThread(this::closeScreen);
    }

    @Override
    public void onStudentDataUpdate(String studentId) {
        // The studentId is not passed on; subclasses see only the fixed event name.
        runOnUiThread(() -> onResultEvent("onStudentDataUpdate"));
    }

    @Override
    public void finishQuizNextActivity() {
        runOnUiThread(this::closeScreen);
    }

    @Override
    public void setAnalyticsIdentify(String studentId, ReadableMap student) {
        // Logged on the calling thread; student must be non-null, or toHashMap throws.
        AppLogger.debug("identify " + studentId + " " + student.toHashMap());
    }

    @Override
    public void getDeepLink(Promise promise) {
        getDeepLinkData(promise);
    }

    @Override
    public void getCurrentSelectedProfile(Promise promise) {
        // The bridge's profile request is answered by getLaunchParams, and its common-headers
        // request below by getUserIdentities.
        getLaunchParams(promise);
    }

    @Override
    public void getCommonHeaders(Promise promise) {
        getUserIdentities(promise);
    }

    @Override
    public void getSelectedCardData(Promise promise) {
        getQnCardData(promise);
    }
}
