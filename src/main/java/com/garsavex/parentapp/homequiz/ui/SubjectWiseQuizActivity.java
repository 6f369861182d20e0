/*
 * Shows one subject's home quizzes in three horizontal, snapping lists (new, delayed, completed)
 * and sends card taps to the next quiz screen. onCreate binds views, creates the
 * SubjectQuizAnalytics presenter and empty lists, and reads SAID, SUBJECT_ID and quizid from the
 * intent; loadQuizzes then requests the summary when the network is up. onSummaryLoaded sorts the
 * response buckets into the three lists, fills each section and later scrolls to the requested
 * quiz, while onError shows an error dialog. The quizDataReady flag is shared by these callbacks
 * and the loading dialog, which appears only if no result has arrived within 500 ms.
 */
package com.garsavex.parentapp.homequiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsavex.parentapp.R;
import com.garsavex.parentapp.dashboard.ui.DashboardActivity;
import com.garsavex.parentapp.database.Parent_database;
import com.garsavex.parentapp.model.QuizData.QuizSummary;
import com.garsavex.parentapp.model.QuizData.QuizSummaryModel;

import adapter.CompletedQuizAdapter;
import adapter.DelayedQuizAdapter;
import adapter.NewQuizAdapter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jr.AnalyticsTracker;

import dialog.CloseRequestListener;
import dialogs.LoadingDialog;
import dialog.QuizSummaryCallback;

import presenter.SubjectQuizAnalytics;

import network.NetworkUtils;

/**
 * Acts as the listener for all three quiz adapters, the retry and close dialogs and the summary
 * callback, so every callback below runs on this one instance and shares its fields.
 */
public class SubjectWiseQuizActivity extends BaseActivity implements QuizRetryListener, NewQuizAdapter.OnQuizClickListener, DelayedQuizAdapter.OnQuizClickListener, CompletedQuizAdapter.OnQuizClickListener, QuizSummaryCallback, CloseRequestListener {
    private LoadingDialog loadingDialog;
    /**
     * Set to true once a summary or an error has come back, and set to false again before each
     * retry; while it is false the delayed loading dialog may still open, and onResume removes a
     * leftover dialog only once it is true.
     */
    private boolean quizDataReady = false;

    /**
     * These ids come from intent extras; when an extra is absent, the field keeps its default 0
     * (or the value from an earlier intent) and is still sent to the presenter and put into every
     * event.
     */
    private int subjectId;
    private int saId;
    private int quizId;
    /**
     * Index in newQuizzes of the quiz that matches quizId, as found by scrollToSelectedQuiz; it
     * stays 0 when nothing matches.
     */
    private int selectedPosition = 0;
    /**
     * These are the lists handed to the adapters, and onItemClick indexes into them by card
     * position, so each adapter's positions must match its list.
     */
    private ArrayList<QuizSummary> newQuizzes;
    private ArrayList<QuizSummary> delayedQuizzes;
    private ArrayList<QuizSummary> completedQuizzes;

    private SubjectQuizAnalytics analytics;

    @BindView(R.id.quizRecyclerNew)
    protected RecyclerView quizRecyclerNew;

    @BindView(R.id.quizRecyclerPending)
    protected RecyclerView quizRecyclerPending;

    @BindView(R.id.quizRecyclerDelayed)
    protected RecyclerView quizRecyclerDelayed;

    @BindView(R.id.completeQuizRecycler)
    protected RecyclerView completeQuizRecycler;

    @BindView(R.id.mConstraintLayout)
    protected ConstraintLayout mConstraintLayout;

    @BindView(R.id.tv_title_header)
    protected TextView mTvTitleHeader;

    @BindView(R.id.img_back)
    protected ImageView mImgBack;

    @BindView(R.id.newTv)
    protected TextView mTxtNew;

    @BindView(R.id.pendingTv)
    protected TextView mTvPending;

    @BindView(R.id.delayedTv)
    protected TextView mTvDelayed;

    @BindView(R.id.completeTv)
    protected TextView mTvComplete;

    @BindView(R.id.scrollView)
    protected ScrollView mScrollView;

    /**
     * One map is reused for every analytics event, so each event clears it first and puts all its
     * keys again.
     */
    private HashMap<String, String> trackingParams = new HashMap<>();

    /**
     * Shows the scroll view, arms the 500 ms loading dialog and asks the presenter for the summary
     * of saId and subjectId. When offline it fetches nothing and only shows the no-internet
     * dialog, unless the activity is finishing.
     */
    private void loadQuizzes() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            mScrollView.setVisibility(View.VISIBLE);
            scheduleLoading();
            analytics.fetchQuizSummary("4.0.1", saId, subjectId, compositeDisposable);
        } else if (!isFinishing()) {
            AnalyticsTracker.showNoInternetDialog(this);
        }
    }

    /**
     * The three ids are read before the notification check because the notification_clicked event
     * is built from them; an absent extra leaves its field unchanged.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {

            Intent intent = getIntent();
            if (intent.hasExtra("SAID")) {
                saId = intent.getIntExtra("SAID", 0);
            }

            if (intent.hasExtra("SUBJECT_ID")) {
                subjectId = intent.getIntExtra("SUBJECT_ID", 0);
            }

            if (intent.hasExtra("quizid")) {
                quizId = intent.getIntExtra("quizid", 0);
            }

            if (getIntent().hasExtra("IS_FROM_NOTIFICATION")) {
                Boolean isNotificationClick = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);
                if (isNotificationClick) {
                    trackingParams.clear();
                    trackingParams.put("saId", String.valueOf(saId));
                    trackingParams.put("subject_id", String.valueOf(subjectId));
                    trackingParams.put("quizId", String.valueOf(quizId));
                    AnalyticsTracker.logEvent(this, "notification_clicked", AnalyticsTracker.combineMapsAll(trackingParams));
                }
            }
        }
    }

    /**
     * Dismisses only when the dialog exists and isResumed() is true; otherwise the dialog is left
     * for onResume to remove.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isResumed()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Must run before loadQuizzes and before any callback, since those use the presenter and the
     * three lists.
     */
    private void initData() {
        analytics = new SubjectQuizAnalytics(this);
        newQuizzes = new ArrayList<>();
        delayedQuizzes = new ArrayList<>();
        completedQuizzes = new ArrayList<>();
    }

    /**
     * Searches only the new list and scrolls to the first quiz whose id equals quizId. Example:
     * quizId 42 at index 3 sets selectedPosition to 3 and smooth-scrolls there; with no match,
     * such as quizId 0 when no extra was given, nothing moves.
     */
    private void scrollToSelectedQuiz() {
        for (int i = 0; i < newQuizzes.size(); i++) {
            if (newQuizzes.get(i).getId() == quizId) {
                selectedPosition = i;
                quizRecyclerNew.smoothScrollToPosition(selectedPosition);
                break;
            }
        }
    }

    /**
     * Runs 500 ms after loadQuizzes; if a result has already arrived or the activity is finishing,
     * no dialog opens, which keeps fast responses from flashing it.
     */
    private void showLoadingDialog() {
        if (!quizDataReady && !isFinishing()) {
            loadingDialog = AnalyticsTracker.showLoadingDialog(this);
        }

    }

    /**
     * A null or empty list hides the section label; otherwise the label and header title are set,
     * and the recycler gets a horizontal layout, a snap helper and a new adapter on every load.
     */
    private void showCompletedQuizzes(List<QuizSummary> quizList) {

        if (quizList != null && quizList.size() > 0) {
            showSectionHeader(quizList, getString(R.string.str_completed));
            completeQuizRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            setupRecycler(completeQuizRecycler);
            CompletedQuizAdapter adapter = new CompletedQuizAdapter(this, quizList, this);
            completeQuizRecycler.setAdapter(adapter);

        } else {
            mTvComplete.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as showCompletedQuizzes, applied to the delayed recycler and its label.
     */
    private void showDelayedQuizzes(List<QuizSummary> quizList) {

        if (quizList != null && quizList.size() > 0) {
            showSectionHeader(quizList, getString(R.string.str_delayed));
            quizRecyclerDelayed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            setupRecycler(quizRecyclerDelayed);
            DelayedQuizAdapter adapter = new DelayedQuizAdapter(this, quizList, this);
            quizRecyclerDelayed.setAdapter(adapter);

        } else {
            mTvDelayed.setVisibility(View.GONE);
        }
    }

    private void setHeaderTitle(String title) {
        mTvTitleHeader.setText(title);
    }

    /**
     * Same flow as showCompletedQuizzes, applied to the new recycler and its label.
     */
    private void showNewQuizzes(List<QuizSummary> quizList) {

        if (quizList != null && quizList.size() > 0) {
            showSectionHeader(quizList, getString(R.string.str_new));
            quizRecyclerNew.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            setupRecycler(quizRecyclerNew);
            NewQuizAdapter adapter = new NewQuizAdapter(this, quizList, this);
            quizRecyclerNew.setAdapter(adapter);

        } else {
            mTxtNew.setVisibility(View.GONE);
        }

    }

    /**
     * LinearSnapHelper.attachToRecyclerView throws IllegalStateException when the recycler already
     * has an OnFlingListener, and each reload calls this again on the same recycler, so the old
     * listener has to be cleared first.
     */
    private void setupRecycler(RecyclerView recyclerView) {

        // replace any fling listener with a fresh snap helper
        recyclerView.setOnFlingListener(null);
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Sets the header from the first quiz's subject, so each non-empty section overwrites it and
     * the last one shown wins. Example: new list subject Math, completed list subject null gives
     * an empty title. The label is chosen by comparing type with the localized strings, and any
     * text other than new or delayed shows the completed label.
     */
    private void showSectionHeader(List<QuizSummary> quizList, String type) {

        if (quizList.get(0).getSubject() != null) {
            setHeaderTitle(quizList.get(0).getSubject());
        } else {
            setHeaderTitle("");
        }

        if (type.equalsIgnoreCase(getString(R.string.str_new))) {
            mTxtNew.setVisibility(View.VISIBLE);
            mTxtNew.setText(getString(R.string.str_new));
        } else if (type.equalsIgnoreCase(getString(R.string.str_delayed))) {
            mTvDelayed.setVisibility(View.VISIBLE);
            mTvDelayed.setText(getString(R.string.str_delayed));
        } else {
            mTvComplete.setVisibility(View.VISIBLE);
            mTvComplete.setText(getString(R.string.str_completed));

        }
    }

    private void scheduleLoading() {
        postShowLoading();
    }

    /**
     * new Handler() binds to the calling thread's Looper, here the main thread, so
     * showLoadingDialog runs on the UI thread 500 ms later; the posted task is not cancelled, and
     * showLoadingDialog checks isFinishing and quizDataReady when it runs.
     */
    private void postShowLoading() {
        Handler handler = new Handler();
        handler.postDelayed(this::showLoadingDialog, 500);
    }


    /**
     * Clears the ready flag so the delayed loading dialog can appear again, then fetches again.
     */
    @Override
    public void onRetryClicked() {
        quizDataReady = false;
        loadQuizzes();
    }

    /**
     * Opens the dashboard at the position AnalyticsTracker derives from the database and saId,
     * then finishes this screen.
     */
    @Override
    public void openDashboard() {
        startActivity(new Intent(this, DashboardActivity.class).putExtra("position", AnalyticsTracker.getDashboardPosition(Parent_database.getInstance(), saId)));
        finish();
    }

    /**
     * Same reset-and-reload as onRetryClicked.
     */
    @Override
    public void onReloadRequested() {
        quizDataReady = false;
        loadQuizzes();
    }

    /**
     * type selects the list: 0 reads newQuizzes, 2 reads delayedQuizzes and any other value reads
     * completedQuizzes, each at position. Every branch logs home_quiz_summary_card_clicked with
     * saId, subject_id, quizId and the section name before navigating.
     */
    @Override
    public void onItemClick(int position, int type) {

        Intent intent;
        if (type == 0) {

            trackingParams.clear();
            trackingParams.put("saId", String.valueOf(saId));
            trackingParams.put("subject_id", String.valueOf(subjectId));
            trackingParams.put("quizId", String.valueOf(newQuizzes.get(position).getId()));
            trackingParams.put("quizType", "New");
            AnalyticsTracker.logEvent(this, "home_quiz_summary_card_clicked", AnalyticsTracker.combineMapsAll(trackingParams));

            // A non-null start time means the quiz has already begun, so it opens QuestionActivity
            // directly; otherwise InstructionQuizActivity opens first, with the instructions, or
            // an empty string when they are null.
            if (newQuizzes.get(position).getStartedat() != null) {
                //   pass to questionActivity as it's started
                intent = new Intent(this, QuestionActivity.class);
            } else {
                // pass to instruction screen first and start
                intent = new Intent(this, InstructionQuizActivity.class);
                intent.putExtra("QUIZ_INSTRUCTION", newQuizzes.get(position).getInstructions() != null ? newQuizzes.get(position).getInstructions() : "");
            }
            // Both targets receive the same extras, including the whole QuizSummary as quiz_model;
            // this screen then finishes, so back does not return here.
            intent.putExtra("QUIZ_ID", newQuizzes.get(position).getId());
            intent.putExtra("quiz_start_from", "home_quiz");
            intent.putExtra("SAID", saId);
            intent.putExtra("SUBJECT_ID", subjectId);
            intent.putExtra("quiz_model", newQuizzes.get(position));
            startActivity(intent);
            finish();


        } else if (type == 2) {

            trackingParams.clear();
            trackingParams.put("saId", String.valueOf(saId));
            trackingParams.put("subject_id", String.valueOf(subjectId));
            trackingParams.put("quizId", String.valueOf(delayedQuizzes.get(position).getId()));
            trackingParams.put("quizType", "Delayed");
            AnalyticsTracker.logEvent(this, "home_quiz_summary_card_clicked", AnalyticsTracker.combineMapsAll(trackingParams));

            // Same started-or-instructions choice as the new branch, applied to the delayed list.
            if (delayedQuizzes.get(position).getStartedat() != null) {
                //   pass to questionActivity as it's started
                intent = new Intent(this, QuestionActivity.class);
            } else {
                // pass to instruction screen first and start
                intent = new Intent(this, InstructionQuizActivity.class);
                intent.putExtra("QUIZ_INSTRUCTION", delayedQuizzes.get(position).getInstructions() != null ? delayedQuizzes.get(position).getInstructions() : "");
            }
            intent.putExtra("QUIZ_ID", delayedQuizzes.get(position).getId());
            intent.putExtra("quiz_start_from", "home_quiz");
            intent.putExtra("SAID", saId);
            intent.putExtra("SUBJECT_ID", subjectId);
            intent.putExtra("quiz_model", delayedQuizzes.get(position));
            startActivity(intent);
            finish();

        } else {

            // completeQuizRecycler
            trackingParams.clear();
            trackingParams.put("saId", String.valueOf(saId));
            trackingParams.put("subject_id", String.valueOf(subjectId));
            trackingParams.put("quizId", String.valueOf(completedQuizzes.get(position).getId()));
            trackingParams.put("quizType", "Completed");
            AnalyticsTracker.logEvent(this, "home_quiz_summary_card_clicked", AnalyticsTracker.combineMapsAll(trackingParams));

            // Completed quizzes open FinalResultActivity with quiz_start_from set to goals and no
            // quiz_model; this screen is not finished, so back returns to it.
            intent = new Intent(this, FinalResultActivity.class);
            intent.putExtra("quiz_start_from", "goals");
            intent.putExtra("QUIZ_ID", completedQuizzes.get(position).getId());
            intent.putExtra("SAID", saId);
            intent.putExtra("SUBJECT_ID", subjectId);
            startActivity(intent);

        }

    }

    /**
     * Ignored while finishing; otherwise the dialog is dismissed, the flag is set so a pending
     * loading dialog will not open, and the error dialog is shown.
     */
    @Override
    public void onError(String message) {
        if (isFinishing()) {
            return;
        }
        dismissLoadingDialog();
        quizDataReady = true;
        AnalyticsTracker.showErrorDialog(this);
    }

    @Override
    public void onCloseRequested() {
        // Sends the close request through onBackPressed, so it follows the same HomeQuizActivity
        // path.
        onBackPressed();
    }

    /**
     * After the default back handling, starts HomeQuizActivity with the current SUBJECT_ID and
     * SAID; CLEAR_TOP reuses an existing instance in its task and removes the activities above it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, HomeQuizActivity.class);
        intent.putExtra("SUBJECT_ID", subjectId);
        intent.putExtra("SAID", saId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        trackingParams.clear();
    }

    /**
     * The order matters: views must be bound before loadQuizzes touches mScrollView, initData
     * creates the presenter and lists that it uses, and readIntentExtras supplies saId and
     * subjectId for the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_wise_quiz);
        ButterKnife.bind(this);
        initData();
        readIntentExtras();
        // Empties the map that a notification_clicked event may have just filled.
        trackingParams.clear();
        loadQuizzes();

    }

    @OnClick(R.id.img_back)
    protected void onImageBackPressed() {
        onBackPressed();
    }

    /**
     * Runs when the activity is already open; getIntent() still returns the first intent because
     * setIntent is not called, so ids are read from the new intent here. Extras missing from it
     * keep their current values, the notification event also carries subject home_quiz, and the
     * summary is then fetched again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("SAID")) {
            saId = intent.getIntExtra("SAID", 0);
        }

        if (intent.hasExtra("SUBJECT_ID")) {
            subjectId = intent.getIntExtra("SUBJECT_ID", 0);
        }

        if (intent.hasExtra("quizid")) {
            quizId = intent.getIntExtra("quizid", 0);
        }

        if (intent.hasExtra("IS_FROM_NOTIFICATION")) {
            Boolean isNotificationClick = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);
            if (isNotificationClick) {
                trackingParams.clear();
                trackingParams.put("saId", String.valueOf(saId));
                trackingParams.put("quizId", String.valueOf(quizId));
                trackingParams.put("subject_id", String.valueOf(subjectId));
                trackingParams.put("subject", "home_quiz");
                AnalyticsTracker.logEvent(this, "notification_clicked", AnalyticsTracker.combineMapsAll(trackingParams));
            }
        }
        loadQuizzes();
    }

    /**
     * Removes a loading dialog still present after data or an error has arrived, such as one that
     * dismissLoadingDialog skipped because it was not resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (quizDataReady) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

    }

    /**
     * Ignored while finishing. The dialog is dismissed even when the response or its data is null,
     * but the ready flag, the lists and the sections change only when data is present.
     */
    @Override
    public void onSummaryLoaded(QuizSummaryModel response) {
        if (isFinishing()) {
            return;
        }
        dismissLoadingDialog();
        if (response != null && response.getData() != null) {
            quizDataReady = true;


            for (int i = 0; i < response.getData().size(); i++) {

                // Buckets are matched by exact name, and other names are skipped. A matching
                // bucket replaces its list, while a list whose bucket is missing keeps what the
                // previous load put there.
                switch (response.getData().get(i).getBucketName()) {
                    case "New":
                        newQuizzes.clear();
                        newQuizzes.addAll(response.getData().get(i).getQuiz());
                        break;
                    case "Delayed":
                        delayedQuizzes.clear();
                        delayedQuizzes.addAll(response.getData().get(i).getQuiz());
                        break;
                    case "Completed":
                        completedQuizzes.clear();
                        completedQuizzes.addAll(response.getData().get(i).getQuiz());
                        break;
                }
            }
            // The sections are redrawn in this order, so the header title comes from the last
            // non-empty one.
            showNewQuizzes(newQuizzes);
            showDelayedQuizzes(delayedQuizzes);
            showCompletedQuizzes(completedQuizzes);
            Handler handler = new Handler();
            // scroll to the quiz the screen was opened for once the lists are laid out
            handler.postDelayed(this::scrollToSelectedQuiz, 500);
        }
    }
}
