/*
 * Hosts the React Native app registered as "quiznext" inside a ReactRootView, and answers its
 * bridge calls with data taken from the intent, shared preferences and the local student database.
 * onCreate starts the React app, then loads the student named by the "student_id" extra, closing
 * the screen if none is found. The loaded student is shared state: it feeds the launch parameters
 * and adds identity fields to tracked events and the launch event. onResultEvent sets
 * resultRequested, which closeScreen later reads to decide whether to return RESULT_OK before
 * finishing.
 */
package com.garsavex.parentapp.quiznext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsavex.parentapp.R;
import com.garsavex.parentapp.database.Parent_database;
import com.garsavex.parentapp.home.data.model.ActionItem;
import com.garsavex.parentapp.home.data.model.QnCardModel;
import com.garsavex.parentapp.leaderboard.model.RewardDataStore;
import com.garsavex.parentapp.model.Student;
import com.segment.analytics.Properties;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jr.AnalyticsTracker;
import utils.SharedPreferenceManager;
import reactbase.BaseReactActivity;
import config.ApiConfig;

public class QNAppActivity extends BaseReactActivity {
    /**
     * Stays null until loadStudent finds a database row; onTrackEvent and onQuizNextLaunched check
     * for null before using it.
     */
    private Student student;
    private SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();
    protected Parent_database parentDatabase = Parent_database.getInstance();
    public static final int DEFAULT_VALUE = 0;
    /**
     * Once set by onResultEvent it is never cleared, so any later closeScreen returns RESULT_OK.
     */
    private boolean resultRequested = false;

    @Override
    public void onScreenView(String screenname, String classname) {
        super.onScreenView(screenname, classname);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenname);
        // screen_class is always this activity's simple name; the classname argument only goes to
        // the superclass.
        bundle.putString("screen_class", QNAppActivity.class.getSimpleName());
        Log.e("screen_class", QNAppActivity.class.getSimpleName());
        AnalyticsTracker.logEvent("screen_view", bundle);
    }

    private WritableMap createLaunchParams() {
        // Only the part before the first ':' of the stored token is passed on
        String firebaseToken = sharedPreferenceManager.getFirebaseToken();
        if (firebaseToken != null && !firebaseToken.isEmpty()) {
            // A token "abc:def" splits to ["abc","def"] and "abc" is sent; a token without ':' is
            // sent whole, and a token of only colons splits to an empty array, which the length
            // check leaves unchanged.
            String[] strArr = firebaseToken.split(":");
            if (strArr.length > 0) {
                firebaseToken = strArr[0];
            }
        }
        WritableMap params = Arguments.createMap();
        // The whole student object is sent to the React side as a JSON string.
        params.putString("selectedStudent", new Gson().toJson(student));
        params.putString("firebaseToken", firebaseToken);
        params.putString("baseUrl", ApiConfig.getBaseUrl());
        params.putString("token", sharedPreferenceManager.getToken());
        params.putString("language", sharedPreferenceManager.getLanguage());
        params.putString("mobile", sharedPreferenceManager.getMobile());
        params.putString("version_name", "4.0.1");
        params.putString("quiznext_base_url", "https://quiznext.example/prod");

        // adding xp data
        try {
            // A missing value or null unboxing throws. The catch turns any of these
            // into DEFAULT_VALUE.
            Integer studentXPs = RewardDataStore.getCurrentXps().getValue();
            params.putInt("studentXPs", studentXPs);
        } catch (Exception e) {
            params.putInt("studentXPs", DEFAULT_VALUE);
        }

        return params;
    }

    /**
     * 0 is the default read from the intent, so a missing "student_id" extra closes the screen
     * before any database lookup.
     */
    private void loadStudent(int studentAdmissionId) {
        if (studentAdmissionId == 0) {
            closeScreen();
            return;
        }
        student = parentDatabase.getStudentDataBySaId(studentAdmissionId);
        // closeScreen calls finish, which does not stop the caller, so onCreate still returns
        // normally after this.
        if (student == null) {
            closeScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the superclass restores no saved state
        // when the activity is recreated.
        super.onCreate(null);

        // An existing root view is reused, so the React app is started only when the base class
        // has not created one yet.
        if (reactRootView == null) {
            reactRootView = new ReactRootView(this);
            reactRootView.setBackgroundResource(R.drawable.img_qn_splash);
            reactRootView.startReactApplication(getReactInstanceManager(), "quiznext", null);
        }
        setContentView(reactRootView);
        int studentAdmissionId = getIntent().getIntExtra("student_id", 0);
        loadStudent(studentAdmissionId);
    }

    @Override
    public void onBackPressed() {
        // While a React instance exists, back either closes the screen or goes to the React side,
        // depending on shouldCloseOnBack; without one the default back handling runs.
        if (getReactInstanceManager() != null) {
            if (shouldCloseOnBack())
                closeScreen();
            else
                getReactInstanceManager().onBackPressed();
        } else super.onBackPressed();
    }


    @Override
    public void onTrackEvent(String eventName, ReadableMap readableMap, ReadableMap readableMap2) {
        Map<String, Object> eventMap = readableMap.toHashMap();
        HashMap<String, String> customParams = new HashMap<String, String>();
        // Only String values from the first map are kept; numbers, booleans and nested maps are
        // dropped.
        for (Map.Entry<String, Object> entry : eventMap.entrySet()) {
            if (entry.getValue() instanceof String)
                customParams.put(entry.getKey(), (java.lang.String) entry.getValue());
        }

        // Add additional data
        HashMap<String, Object> additionalEventMap = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : readableMap2.toHashMap().entrySet()) {
            additionalEventMap.put(entry.getKey(), entry.getValue());
        }

        if (student != null) {
            customParams.put("saId", String.valueOf(student.getSaid()));
            // from_screen is added only when a student is loaded, using currentScreen kept by the
            // base class.
            customParams.put("from_screen", currentScreen);
        }

        // The second map must carry isNew and isEventTypeH5P as booleans, because the cast and
        // unboxing here and below fail if either is missing or of another type.
        boolean isNew = (Boolean) additionalEventMap.get("isNew");

        if (!isNew) {
            // For example, eventName "opened" with isNew false is tracked as "QN_opened"; new
            // events keep their name.
            eventName = "QN_".concat(eventName);
        }
        boolean isEventTypeH5P = (Boolean) additionalEventMap.get("isEventTypeH5P");
        if (isEventTypeH5P) {
            AnalyticsTracker.trackH5pEvent(this, eventName, AnalyticsTracker.toProperties(customParams));
        } else {
            AnalyticsTracker.trackEvent(this, eventName, AnalyticsTracker.toProperties(customParams));
        }
    }

    @Override
    public void getDeepLinkData(Promise promise) {
        Intent intent = getIntent();
        String linkRoute = intent.getStringExtra("DEEPLINK_IDENTIFIER");
        String screenName = intent.getStringExtra("screenName");

        String cardActionData = intent.getStringExtra("quiz_next_card_action_data");
        // The extras are read and then removed, so each deep link is delivered once and a second
        // call resolves null values.
        intent.removeExtra("DEEPLINK_IDENTIFIER");
        intent.removeExtra("screenName");
        intent.removeExtra("quiz_next_card_action_data");

        WritableMap params = Arguments.createMap();

        params.putString("linkRoute", linkRoute);
        params.putString("screenName", screenName);
        params.putString("actionData", cardActionData);
        promise.resolve(params);
    }

    @Override
    public void getUserIdentities(Promise promise) {

        WritableMap params = Arguments.createMap();
        HashMap<String, String> userIdentities = AnalyticsTracker.getUserIdentities();
        for (Map.Entry<String, String> entry : userIdentities.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        promise.resolve(params);
    }

    @Override
    public void getQnCardData(Promise promise) {
        boolean isFromQnCard = getIntent().getBooleanExtra("fromQnCard", false);
        WritableMap params = Arguments.createMap();
        // Without the fromQnCard flag the promise resolves with an empty map.
        if (isFromQnCard) {
            String selectedCard = getIntent().getStringExtra("cardData");
            String action = getIntent().getStringExtra("cardActionData");
            params.putString("selectedCard", selectedCard);
            params.putString("action", action);
        }
        promise.resolve(params);
    }

    @Override
    public void getLaunchParams(final Promise promise) {
        WritableMap params = createLaunchParams();
        promise.resolve(params);
    }

    @Override
    public void onResultEvent(String eventName) {
        super.onResultEvent(eventName);
        resultRequested = true;
    }

    @Override
    public void handleQnCardActions() {
        Intent intent = getIntent();
        boolean isFromQnCard = intent.getBooleanExtra("fromQnCard", false);
        boolean isQnCardCloseButton = false;
        if (isFromQnCard) {
            String cardActionData = getIntent().getStringExtra("cardData");
            // The card JSON comes from the "cardData" extra, and its action_items field is itself
            // a JSON array that is parsed separately below.
            QnCardModel qnCardModel = new Gson().fromJson(cardActionData, QnCardModel.class);

            Type actionItemsListType = new TypeToken<List<ActionItem>>() {
            }.getType();

            // Parsing the Action Items Array from the Root App.
            ArrayList<ActionItem> actionItemsList = new Gson().fromJson(
                    qnCardModel.getAction_items(),
                    actionItemsListType
            );

            if (actionItemsList != null && !actionItemsList.isEmpty()) {
                for (ActionItem actionItem : actionItemsList) {
                    // The loop stops at the first item isCloseAction accepts, so a single close
                    // action anywhere in the list is enough to close the screen.
                    isQnCardCloseButton = isCloseAction(actionItem.getExecute_action());
                    if (isQnCardCloseButton) {
                        break;
                    }
                }
            }
        }

        if (isQnCardCloseButton) {
            closeScreen();
        }
    }

    @Override
    public void closeScreen() {
        // A result is set when the React side asked for one or the caller passed forResult; the
        // intent's extras are replaced with an empty bundle first, so later reads of getIntent
        // find none.
        if (resultRequested || getIntent().getBooleanExtra("forResult", false)) {
            getIntent().replaceExtras(new Bundle());
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    public void onQuizNextLaunched() {
        super.onQuizNextLaunched();
        // No launch events are sent without a loaded student, since saId is required in the
        // properties.
        if (student == null) {
            return;
        }
        Properties properties = new Properties();

        properties.put("saId", student.getSaid());
        properties.put("from_screen", QNAppActivity.class.getSimpleName());
        properties.put("referring_screen", "TODO_REDIRECT_TO_ACTION");
        properties.put("language", sharedPreferenceManager.getLanguage());

        // The same properties are sent twice, under two event names.
        AnalyticsTracker.trackEvent(this, "initiated_quiznext", properties);
        AnalyticsTracker.trackEvent(this, "tapped_quiznext", properties);
    }
}
