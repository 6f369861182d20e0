/*
 * Shows the outcome of a finished home quiz. onCreate reads the student id, quiz id and referrer
 * from the intent. If the device is online, it asks the presenter for the result and posts a
 * loading dialog half a second later. The presenter answers through onResult or onError. A model
 * with results selects one of three layouts (all correct, some correct, none correct), while a
 * null model or an error leaves the default layout. shouldRetry is shared state: it is set once
 * any answer arrives so that a late-posted dialog is not created, and the retry and reload
 * callbacks clear it before fetching again.
 */
package com.garsavex.parentapp.homequiz.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.QuizData.ResultModel.QuizResultModel
import base.BaseActivity
import ig.StudentSession
import jr.AppLogger
import utils.AppUtils
import utils.SharedPreferenceManager
import dialogs.LoadingDialog
import dialogs.QuizNavigation
import dialogs.QuizScreen
import presenter.QuizResultPresenter
import bindings.ActivityFinalResultBinding
import network.NetworkUtils

class FinalResultActivity : BaseActivity(), ResultCallbacks, QuizNavigation, QuizScreen {
    private var presenter: QuizResultPresenter? = null
    private var prefs: SharedPreferenceManager? = null
    private var progressDialog: LoadingDialog? = null
    /**
     * Becomes true once the presenter has answered with a model, a null model or an error. While
     * it is true, displayProgressDialog creates nothing and onResume dismisses any dialog still
     * held.
     */
    private var shouldRetry = false
    /**
     * Value of the quiz_start_from extra. "goals", in any case, makes closing return RESULT_OK
     * instead of opening HomeQuizActivity.
     */
    private var referrer: String? = null
    /**
     * Both ids stay 0 when their extras are absent, and are sent as they are to the presenter,
     * analytics and the dashboard lookup.
     */
    private var saId = 0
    private var quizId = 0
    private lateinit var uiBinding: ActivityFinalResultBinding

    private fun setupTransparentStatusBar() {
        // The status bar colour can only be set from API 21, so older devices keep their default
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.activity_default_background)
        }
    }

    private fun initPresenter() {
        presenter = QuizResultPresenter(this)
        prefs = SharedPreferenceManager.getInstance()
    }

    private fun readIntentExtras() {
        // Each key is read only when present, so a missing extra leaves saId or quizId at 0 and
        // referrer at null.
        intent?.let {
            if (it.hasExtra("SAID")) {
                saId = it.getIntExtra("SAID", 0)
            }
            if (it.hasExtra("QUIZ_ID")) {
                quizId = it.getIntExtra("QUIZ_ID", 0)
            }
            if (it.hasExtra("quiz_start_from")) {
                referrer = it.getStringExtra("quiz_start_from")
            }
        }
    }

    private fun checkNetworkAndFetch() {
        // When offline, nothing is fetched: the content is hidden and a no-internet dialog is
        // shown, unless the activity is already finishing. When online, a fixed version string is
        // passed along with both ids and prefs.
        if (NetworkUtils.isConnected(this)) {
            uiBinding.contentContainer.visibility = View.VISIBLE
            showProgress()
            presenter?.fetchQuizResult(
                "4.0.1",
                saId,
                quizId,
                prefs
            )
        } else {
            uiBinding.contentContainer.visibility = View.GONE
            if (!isFinishing) {
                AppUtils.showNoInternetDialog(this)
            }
        }
    }

    private fun setupClickListeners() {
        // With a null referrer the close button only finishes. "goals" returns RESULT_OK, and any
        // other value opens the quiz list for the same saId without the task-clearing flags that
        // onBackPressed adds.
        uiBinding.closeButton.setOnClickListener { v ->
            if (referrer != null) {
                if (referrer.equals("goals", ignoreCase = true)) {
                    setResult(Activity.RESULT_OK)
                } else {
                    startActivity(Intent(this, HomeQuizActivity::class.java).putExtra("SAID", saId))
                }
            }
            finish()
        }
    }

    private fun showProgress() {
        // The dialog is created 500 ms later. If the presenter has already answered by then,
        // shouldRetry is true and nothing is shown, so a fast response never flashes a dialog.
        Handler().postDelayed({
            displayProgressDialog()
        }, 500)
    }

    private fun displayProgressDialog() {
        // An earlier dialog that is still added is dismissed before a new one is created, so only
        // one loading dialog is referenced at a time.
        if (!shouldRetry && !isFinishing) {
            if (progressDialog != null && progressDialog!!.isAdded) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
            progressDialog = AppUtils.createLoadingDialog(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiBinding = ActivityFinalResultBinding.inflate(layoutInflater)
        setContentView(uiBinding.root)
        setupTransparentStatusBar()
        initPresenter()
        readIntentExtras()
        // The fetch needs the binding, presenter and extras to be ready, so these calls must stay
        // in this order.
        checkNetworkAndFetch()
        setupClickListeners()
    }

    override fun onBackPressed() {
        // Opened from goals: hand the result back instead of reopening the quiz list
        if (referrer.equals("goals", ignoreCase = true)) {
            setResult(Activity.RESULT_OK)
        } else {
            // Any other referrer, including null, since equals on a null String? returns false,
            // restarts the quiz list as the root of a cleared task.
            startActivity(
                Intent(this, HomeQuizActivity::class.java)
                    .putExtra("SAID", saId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        super.onBackPressed()
        finish()
    }

    override fun onResult(model: QuizResultModel?) {
        // Answers that arrive after the activity is no longer valid are dropped without touching
        // the dialog or the views.
        if (isActivityInvalid()) return

        // Only a dialog whose fragment is resumed is dismissed here. A dialog in another state is
        // dismissed by onResume later, because shouldRetry is now true.
        progressDialog?.takeIf { it.isResumed }?.dismiss()
        if (model != null) {
            shouldRetry = true
            renderQuizOutcome(model)
        } else {
            // A null model is tracked as a failed view. shouldRetry is set and the layout
            // keeps its defaults.
            shouldRetry = true
            val analytics = HashMap<String, String>().apply {
                put("saId", "$saId")
                put("quizId", "$quizId")
                put("response", "failed")
            }
            AppUtils.trackEvent(this, "home_quiz_completion_page_viewed", AppUtils.mapToBundle(analytics))
        }
        // Posted for both a parsed and a null model, but not from onError.
        StudentSession.getInstance().postValue(true)
    }

    override fun onError(message: String) {
        if (isFinishing) return
        progressDialog?.takeIf { it.isResumed }?.dismiss()
        shouldRetry = true
        // Setting shouldRetry stops a still-pending delayed dialog from appearing over the
        // server-error dialog.
        AppUtils.showServerErrorDialog(this)
    }

    override fun onRetryClicked() {
        shouldRetry = false
        checkNetworkAndFetch()
    }

    override fun onReloadClicked() {
        shouldRetry = false
        checkNetworkAndFetch()
    }

    override fun onBackRequested() {
        onBackPressed()
    }

    override fun onDashboardRequested() {
        startActivity(
            Intent(this, DashboardActivity::class.java)
                .putExtra("position", AppUtils.getDashboardPosition(Parent_database.getInstance(), saId))
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Catches a dialog that onResult or onError could not dismiss while the activity was not
        // resumed.
        if (shouldRetry && progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Missing totals count as 0, so null total and null correct select the all-correct branch.
     * Example: total 5 and correct 5 shows successContainer; total 5 and correct 3 only fills the
     * score and text on the default layout; correct 0 shows failureContainer and hides the trophy,
     * points, try-again button and side image.
     */
    private fun renderQuizOutcome(model: QuizResultModel) {
        val data = model.getData()
        if (data != null && data.getResults() != null) {
            val totalQuestions = data.getResults()!!.getTotal()?.let { it.toInt() } ?: 0
            val correctAnswers = data.getResults()!!.getCorrect()?.let { it.toInt() } ?: 0
            val title = data.getTitle() ?: ""
            val message = data.getMessage() ?: ""
            val earnPoints = data.getResults()!!.getEarnedValue() ?: 0
            if (totalQuestions == correctAnswers) {
                uiBinding.successContainer.visibility = View.VISIBLE
                updateScoreDisplay(correctAnswers, totalQuestions, earnPoints)
                updateTitleAndMessage(correctAnswers, title, message)
            } else if (correctAnswers > 0) {
                updateScoreDisplay(correctAnswers, totalQuestions, earnPoints)
                updateTitleAndMessage(correctAnswers, title, message)
            } else {
                uiBinding.failureContainer.visibility = View.VISIBLE
                updateTitleAndMessage(correctAnswers, title, message)
                updateScoreDisplay(correctAnswers, totalQuestions, earnPoints)
                uiBinding.trophyImage.visibility = View.INVISIBLE
                uiBinding.contentContainer.background = null
                uiBinding.pointsText.visibility = View.GONE
                uiBinding.tryAgainButton.visibility = View.GONE
                uiBinding.sideImage.visibility = View.GONE
            }
        } else {
            // Missing data or results only shows a toast and logs. The success analytics event
            // below is still sent.
            val error = getString(R.string.something_wenr_wrong_please_try_again)
            showToast(error)
            AppLogger.log("quizResultModel.getData() or quizResultModel.getData().getResults() is null")
        }

        val analytics = HashMap<String, String>().apply {
            put("saId", "$saId")
            put("quizId", "$quizId")
            put("response", "success")
        }
        AppUtils.trackEvent(this, "home_quiz_completion_page_viewed", AppUtils.mapToBundle(analytics))
    }

    private fun updateScoreDisplay(correctAnswers: Int, totalQuestions: Int, earnPoints: Int) {
        // For example, 3 correct out of 5 shows "3/5".
        uiBinding.scoreText.text = "$correctAnswers/$totalQuestions"
        uiBinding.pointsText.text = earnPoints.toString()
    }

    private fun updateTitleAndMessage(correctAnswers: Int, title: String, message: String) {
        // A score of zero switches the title to black, and every other score keeps the layout's
        // colour.
        if (correctAnswers == 0) {
            uiBinding.titleText.setTextColor(resources.getColor(R.color.black))
        }
        uiBinding.titleText.text = title
        // An empty message leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(message)) {
            uiBinding.messageText.text = message
        }
    }
}
