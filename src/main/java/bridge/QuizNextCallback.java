/*
 * Lists the calls the QuizNext side makes on its host screen: lifecycle and navigation notices,
 * analytics events and identity, and Promise-based requests for host data.
 */
package bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

/**
 * What the QuizNext app (through QNModule) asks of the screen hosting it.
 */
public interface QuizNextCallback {
    void triggerAnalyticsEvent(String eventName, ReadableMap payload, ReadableMap info);

    void onQnInitSuccess();

    void onScreenChanged(String from, String to);

    void finishIfRequired();

    void onStudentDataUpdate(String studentId);

    void finishQuizNextActivity();

    void setAnalyticsIdentify(String studentId, ReadableMap student);

    /**
     * Each Promise-taking method must resolve or reject its promise, or the waiting JavaScript
     * call never completes.
     */
    void getDeepLink(Promise promise);

    void getCurrentSelectedProfile(Promise promise);

    void getCommonHeaders(Promise promise);

    void getSelectedCardData(Promise promise);
}
