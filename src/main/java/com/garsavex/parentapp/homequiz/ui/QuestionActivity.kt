/*
 * Shows one quiz question at a time, takes the chosen options, submits them and moves through a
 * small button state machine until the quiz ends. onCreate reads the ids from the launching Intent
 * and builds the presenter, then asks it for a question. Presenter callbacks such as
 * onQuestionLoaded and onSubmitSuccess fill the screen and store the next question id, score,
 * progress and signed cookies in fields. The answer callbacks then set the button state that
 * onActionPerformed acts on. responseReceived and finishPending are shared by these callbacks and
 * the delayed loading dialog, so their order of updates decides whether that dialog appears.
 */
package com.garsavex.parentapp.homequiz.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.Gson
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.quizTaskModel.QuizModel
import com.garsavex.parentapp.homequiz.model.QuizQuestion
import com.garsavex.parentapp.homequiz.model.questionsubmit.QuestionSubmitResponseModel
import com.garsavex.parentapp.model.QuizData.QuizSummary
import com.garsavex.parentapp.utills.ContentType
import com.segment.analytics.Properties
import base.BaseActivity
import jr.AnalyticsTracker
import jr.AppLogger
import utils.SharedPreferenceManager
import jr.ToastHelper as ToastUtils
import jr.WebViewUtils
import ol.OptionsAdapter
import org.json.JSONException
import org.json.JSONObject
import dialogs.LoadingDialog
import pl.QuestionPresenterView
import pl.ResultCallback
import qk.ReportDialog
import presenter.QuestionPresenter
import sl.HtmlUtils
import vj.ActivityQuestionBinding
import network.NetworkUtils

class QuestionActivity : BaseActivity(), QuestionView, OptionsAdapter.OptionListener, QuestionPresenterView, ResultCallback, ReportDialog.ReportListener {

    private lateinit var binding: ActivityQuestionBinding
    /**
     * Created in initPresenter; every call on it is null-safe, so a request made before
     * initPresenter is silently skipped.
     */
    private var presenter: QuestionPresenter? = null
    private var optionsAdapter: OptionsAdapter? = null
    /**
     * Reset to false by prepareLoading and set to true by every response or error callback; the
     * delayed loading dialog and onResume both read it.
     */
    private var responseReceived = false
    private var saId = 0
    private var unitId = 0
    private var subjectId = 0
    private var quizId = 0
    /**
     * Decides which quiz object is read and forwarded: the text "goals", in any case, selects
     * quizModel, and anything else selects quizSummary.
     */
    private var quizStartFrom: String? = null
    /**
     * Only one of quizSummary and quizModel is filled, depending on quizStartFrom; the other stays
     * null, so the analytics fields read from it become null.
     */
    private var quizSummary: QuizSummary? = null
    private var quizModel: QuizModel? = null
    /**
     * Starts from the Intent, is replaced by the loaded question's id in bindQuestion, and then by
     * nextQuestionId after a non-final submit.
     */
    private var questionId = 0
    private var totalQuestions = 0
    /**
     * Counts correct plus incorrect answers, with CFU questions excluded, and feeds the progress
     * bar, the percentage and the question number.
     */
    private var questionsAttempted = 0
    private var score = 0
    /**
     * Set once STATE_FINISH is entered and never cleared in this class; after that no loading
     * dialog is shown and later answer callbacks label the button Finish.
     */
    private var finishPending = false

    // States of the main action button
    private val STATE_SUBMIT = 0
    private val STATE_NEXT = 1
    private val STATE_FINISH = 2
    private val STATE_REVISE = 3
    /**
     * The state onActionPerformed acts on; it changes only through setButtonState.
     */
    private var currentState = STATE_SUBMIT
    /**
     * Cleared and refilled before each tracked action, so values from an earlier click never carry
     * over.
     */
    private val eventParams = HashMap<String, String>()
    /**
     * The first media item of the latest response, as JSON, for QuizMediaActivity; a response
     * without media leaves the previous value in place.
     */
    private var mediaJson = ""
    /**
     * Kept only for shareMedia; it is set when a question has an image and is not cleared when a
     * later question has none.
     */
    private var imageUrl = ""
    /**
     * Built from the three cookie fields only when a question image loads, and reused by
     * shareMedia and openMedia.
     */
    private var cookieHeader = ""
    /**
     * The three cookie fields come from either the question or the submit response, whichever
     * arrived last, and are forwarded to QuizMediaActivity.
     */
    private var cloudFrontPolicy: String? = null
    private var cloudFrontSignature: String? = null
    private var cloudFrontKeyPairId: String? = null
    private var questionType: String? = null
    private var reportDialog: ReportDialog? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Shows or hides the score and progress views, then sets the web view's own visibility from
     * its current URL.
     */
    private fun updateWebViewVisibility(visible: Boolean) {
        setContentVisibility(visible)
        binding.wvQuestion.visibility = AnalyticsTracker.visibilityFor(binding.wvQuestion.url)
    }

    /**
     * Clears responseReceived before a request so that the delayed check can tell whether this
     * request has been answered.
     */
    private fun prepareLoading() {
        responseReceived = false
        scheduleLoadingDialog()
    }

    // Shows the loading dialog only if no response arrived within 500 ms
    private fun scheduleLoadingDialog() {
        // Each call posts its own runnable on the main thread's looper; the check runs 500 ms
        // later against whatever the flags hold then.
        val handler = Handler()
        handler.postDelayed({
            if (!responseReceived && !finishPending) {
                loadingDialog = AnalyticsTracker.createLoadingDialog(this)
            }
        }, 500)
    }

    /**
     * Forwards the quiz ids through putQuizExtras and finishes, so Back does not return to this
     * question.
     */
    private fun navigateToFinalResult() {
        startActivity(putQuizExtras(Intent(this, FinalResultActivity::class.java)))
        finish()
    }

    /**
     * Without a connection, only a toast is shown and the button state is unchanged, so the user
     * can press Submit again.
     */
    private fun submitAnswer() {
        if (AnalyticsTracker.isInternetConnected(this)) {
            prepareLoading()
            presenter?.submitAnswer(buildAnswerJson(), AnalyticsTracker.getAuthToken(this))
        } else {
            AnalyticsTracker.showToast(this, resources.getString(R.string.internet_check_msg))
        }
    }

    /**
     * Only SUBMIT and FINISH have side effects here; for NEXT and REVISE, callers set the button
     * text themselves.
     */
    private fun setButtonState(state: Int) {
        currentState = state
        // Resets the button for a new question: it stays disabled until setSubmitEnabled enables
        // it, and Report is hidden until an answer is submitted.
        if (state == STATE_SUBMIT) {
            binding.btnReport.visibility = View.GONE
            binding.btnSubmit.text = resources.getString(R.string.submit)
            binding.btnSubmit.isEnabled = false
        } else if (state == STATE_FINISH) {
            finishPending = true
        }
    }

    /**
     * Runs only for a successful response; a failed or null response only dismisses the dialog and
     * leaves the state as SUBMIT.
     */
    private fun handleSubmitResponse(response: QuestionSubmitResponseModel?) {
        dismissLoading()
        responseReceived = true
        if (response != null && response.success) {
            // A missing data object or flag counts as not finished, so the flow continues to the
            // next question.
            val finishSubmission = response.data?.isfinish ?: false
            if (finishSubmission) {
                setButtonState(STATE_FINISH)
                binding.btnSubmit.text = resources.getString(R.string.finish)
            } else {
                setButtonState(STATE_NEXT)
                // Stores the id that the next loadQuestion call fetches when the user presses
                // Next.
                questionId = response.data!!.nextQuestionId
            }
            // Lets the adapter mark the submitted options from the response; the answer callbacks
            // below may then change the state again.
            optionsAdapter?.applySubmitResult(response)
            // Posted so that the scroll runs after layout has taken in the new result views.
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
            }
            binding.btnReport.visibility = View.VISIBLE
            // Cookies are replaced only when the response carries them; otherwise the values from
            // the question load stay.
            if (response.cookies != null) {
                cloudFrontPolicy = response.cookies?.cloudFrontPolicy?:""
                cloudFrontSignature = response.cookies?.cloudFrontSignature?:""
                cloudFrontKeyPairId = response.cookies?.cloudFrontKeyPairId?:""
            }
            // Only the first media item is kept; for example, a list of three items stores just
            // item 0.
            val mediaList = response.data!!.media
            if (mediaList != null && mediaList.isNotEmpty()) {
                mediaJson = Gson().toJson(mediaList[0])
            }
        }
    }

    /**
     * Each extra is read only when present, so missing ids stay 0 and a missing start screen stays
     * null.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            val intent = intent
            if (intent.hasExtra("QUIZ_ID")) {
                quizId = intent.getIntExtra("QUIZ_ID", 0)
            }
            if (intent.hasExtra("QUESTION_ID")) {
                questionId = intent.getIntExtra("QUESTION_ID", 0)
            }
            if (intent.hasExtra("SAID")) {
                saId = intent.getIntExtra("SAID", 0)
            }
            if (intent.hasExtra("SUBJECT_ID")) {
                subjectId = intent.getIntExtra("SUBJECT_ID", 0)
            }
            if (intent.hasExtra("UNIT_ID")) {
                unitId = intent.getIntExtra("UNIT_ID", 0)
            }
            if (intent.hasExtra("quiz_start_from")) {
                quizStartFrom = intent.getStringExtra("quiz_start_from")
            }
            // quiz_start_from must be read first, since it decides whether quiz_model is read as a
            // Parcelable QuizModel or a Serializable QuizSummary.
            if (intent.hasExtra("quiz_model")) {
                if ("goals".equals(quizStartFrom, ignoreCase = true)) {
                    quizModel = intent.getParcelableExtra<QuizModel>("quiz_model")
                } else {
                    quizSummary = intent.getSerializableExtra("quiz_model") as QuizSummary?
                }
            }
        }
    }

    /**
     * Uses the current questionId, so it either reloads the same question or fetches the next one
     * stored by handleSubmitResponse.
     */
    private fun loadQuestion() {
        if (AnalyticsTracker.isInternetConnected(this)) {
            prepareLoading()
            presenter?.fetchQuestion(questionId, quizId, saId, subjectId, AnalyticsTracker.getAuthToken(applicationContext))
        } else {
            AnalyticsTracker.showNoInternet(this)
        }
    }

    /**
     * Returns null only if building the JSON throws; submitAnswer passes the result on either way.
     */
    private fun buildAnswerJson(): JSONObject? {
        try {
            val answerJson = JSONObject()
            answerJson.put("questionId", questionId)
            answerJson.put("unitId", unitId)
            // With Android's org.json, putting a null value removes the key, so a null adapter or
            // questionType leaves its key out.
            answerJson.put("optionIds", optionsAdapter?.selectedIds())
            answerJson.put("subjectId", subjectId)
            answerJson.put("saId", saId)
            answerJson.put("quizId", quizId)
            answerJson.put("isMediaDone", false)
            answerJson.put("questionContent", questionType)
            return answerJson
        } catch (e1: JSONException) {
            AppLogger.logError(e1)
        }
        return null
    }

    /**
     * Dismisses only when the dialog reports being resumed; otherwise onResume dismisses it later
     * once responseReceived is true.
     */
    private fun dismissLoading() {
        if (loadingDialog != null && loadingDialog?.isResumed == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Must run before loadQuestion in onCreate; otherwise the first fetch is skipped by the
     * null-safe call.
     */
    private fun initPresenter() {
        val sharedPreferenceManager = SharedPreferenceManager.getInstance()
        presenter = QuestionPresenter(this, sharedPreferenceManager)
    }

    /**
     * Submit starts disabled so that nothing can be sent before a question and a selection exist.
     */
    private fun setupWebView() {
        binding.btnSubmit.isEnabled = false
        WebViewUtils.configure(binding.wvQuestion)
    }

    /**
     * For normal questions, it shows the progress and score views and hides the CFU header; for
     * CFU it does the reverse. INVISIBLE keeps the layout space.
     */
    private fun setContentVisibility(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.tvProgress.visibility = View.VISIBLE
            binding.scoreIcon.visibility = View.VISIBLE
            binding.tvScore.visibility = View.VISIBLE
            binding.cfuHeader.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            binding.tvProgress.visibility = View.INVISIBLE
            binding.scoreIcon.visibility = View.INVISIBLE
            binding.tvScore.visibility = View.INVISIBLE
            binding.cfuHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the same keys that readIntentExtras reads, without quiz_model, so the next screen can
     * take the quiz position back.
     */
    private fun putQuizExtras(intent: Intent): Intent {
        intent.putExtra("SAID", saId)
        intent.putExtra("QUIZ_ID", quizId)
        intent.putExtra("UNIT_ID", unitId)
        intent.putExtra("QUESTION_ID", questionId)
        intent.putExtra("SUBJECT_ID", subjectId)
        intent.putExtra("quiz_start_from", quizStartFrom)
        return intent
    }

    /**
     * The dialog is created once and reused for later reports on this screen.
     */
    private fun showReportDialog() {
        if (AnalyticsTracker.isInternetConnected(this)) {
            if (reportDialog == null) {
                reportDialog = ReportDialog(this)
            }
            reportDialog?.show(this)
        } else {
            val msg = getString(R.string.internet_check_msg)
            showMessage(msg)
        }
    }

    /**
     * Hands the media, the question type and the current cookies to QuizMediaActivity, along with
     * the ids and the quiz object, then finishes this screen.
     */
    private fun openQuizMedia() {
        val intent = Intent(this, QuizMediaActivity::class.java)
        intent.putExtra("SAID", saId)
        intent.putExtra("UNIT_ID", unitId)
        intent.putExtra("SUBJECT_ID", subjectId)
        intent.putExtra("QUIZ_ID", quizId)
        intent.putExtra("QUESTION_ID", questionId)
        intent.putExtra("MEDIA_JSON", mediaJson)
        intent.putExtra("QUESTION_TYPE", questionType)
        intent.putExtra("COOKIES_POLICY", cloudFrontPolicy)
        intent.putExtra("COOKIES_SIGNATURE", cloudFrontSignature)
        intent.putExtra("COOKIES_KEY_PAIR_ID", cloudFrontKeyPairId)
        intent.putExtra("quiz_start_from", quizStartFrom)
        // Uses the same goals rule as readIntentExtras, so the receiver gets the same quiz_model
        // type this screen received.
        if ("goals".equals(quizStartFrom, ignoreCase = true)) {
            intent.putExtra("quiz_model", quizModel)
        } else {
            intent.putExtra("quiz_model", quizSummary)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Builds a Bundle describing the quiz, with fields from quizModel or quizSummary, plus score
     * and attempts. A JSONException only logs, and the partly filled JSON is still used.
     */
    private fun sendAssessmentEvent() {
        val assessmentDetails = Bundle()
        val quizJson = JSONObject()
        try {
            val isGoalsStartFrom = "goals".equals(quizStartFrom, ignoreCase = true)
            if (isGoalsStartFrom) {
                quizJson.put("subject", quizModel?.subjectName)
                quizJson.put("unit", quizModel?.unit)
                quizJson.put("Class", quizModel?.topic)
                quizJson.put("date", quizModel?.publishedAt)
                quizJson.put("quiz_number", quizModel?.sequence)
                quizJson.put("id", quizModel?.quizId)
                quizJson.put("name", quizModel?.name)
                quizJson.put("count", quizModel?.totalQuestions)
                quizJson.put("completion_date", quizModel?.completedAt)
            } else {
                quizJson.put("subject", quizSummary?.subject)
                quizJson.put("unit", quizSummary?.unit)
                quizJson.put("Class", quizSummary?.topic)
                quizJson.put("date", quizSummary?.quizaddedat)
                quizJson.put("quiz_number", quizSummary?.sequence)
                quizJson.put("id", quizSummary?.id)
                quizJson.put("name", quizSummary?.name)
                quizJson.put("count", quizSummary?.totalquestion)
                quizJson.put("completion_date", quizSummary?.completedat)
            }
            quizJson.put("score", score)
            quizJson.put("questions_attempted", questionsAttempted)
        } catch (e1: JSONException) {
            AppLogger.logError(e1)
        }
        // org.json writes slashes as "\/", and removing every backslash turns, for example, "a\/b"
        // into "a/b"; this also drops any other escape backslashes.
        val jsonBundleString = quizJson.toString().replace("\\", "")
        assessmentDetails.putString("Quizzes/assessments", jsonBundleString)
        assessmentDetails.putInt("saId", saId)
        assessmentDetails.putString("from_screen", quizStartFrom)
    }

    /**
     * Shows the score with an "x " prefix; for example, score 3 shows as "x 3".
     */
    private fun updateScore() {
        binding.tvScore.text = String.format("x %s", score.toString())
    }

    /**
     * Fills every question view from the response and refreshes the counters, cookies, media and
     * options adapter. Nothing happens when data is null.
     */
    private fun bindQuestion(response: QuizQuestion?) {
        if (response?.data != null) {
            // Stored for buildAnswerJson and openQuizMedia, and used below to choose the question
            // label.
            questionType = response.data!!.questionContent
            if (response.data!!.question != null) {
                val html = response.data!!.question!!
                val javascript = "<link rel=stylesheet type=\"text/css\" href=\"https://cdn.example/assets/vendors/mathquill/css/math.css\">"
                val webViewContent = HtmlUtils.buildHtml(html, javascript)
                // A null base URL loads the page with no base, so relative links in the HTML have
                // nothing to resolve against.
                binding.wvQuestion.loadDataWithBaseURL(null, webViewContent, ContentType.HTML.type, "UTF-8", null)
            }
            if (response.data!!.isSingleChoice) {
                binding.multipleChoiceHint.visibility = View.GONE
            } else {
                binding.multipleChoiceHint.visibility = View.VISIBLE
            }
            // Replaces the id from the Intent or submit response with the id the server actually
            // returned.
            questionId = response.data!!.id
            if (response.data!!.results != null) {
                // A missing results object keeps the previous counters; missing totals inside it
                // count as 0.
                totalQuestions = response.data!!.results?.total ?: 0
                score = response.data!!.results?.correct ?: 0
                // Attempts are correct plus incorrect; for example, correct 3 and incorrect 2 give
                // score 3 and 5 attempted.
                questionsAttempted = score + (response.data!!.results?.incorrect ?: 0)
            }
            // CFU questions get the fixed label "Q."; others are numbered attempts plus one,
            // zero-padded below 10: 4 attempted shows "05.", 9 shows "10.".
            if ("CFU" == questionType) {
                binding.tvQuestionNumber.text = "Q."
            } else {
                val number = String.format("%s%s.", if (questionsAttempted + 1 < 10) "0" else "", questionsAttempted + 1)
                binding.tvQuestionNumber.text = number
            }
            updateScore()
            updateProgress()
            binding.progressBar.max = totalQuestions
            binding.progressBar.progress = questionsAttempted
            // Cookies are refreshed before the image request below, so its Cookie header uses this
            // response's values when present.
            if (response?.cookies != null) {
                cloudFrontPolicy = response.cookies?.cloudFrontPolicy?:""
                cloudFrontSignature = response.cookies?.cloudFrontSignature?:""
                cloudFrontKeyPairId = response.cookies?.cloudFrontKeyPairId?:""
            }
            val mediaList = response.data!!.media
            if (mediaList != null && mediaList.size > 0) {
                mediaJson = Gson().toJson(mediaList[0])
            }
            // The local imageUrl hides the field of the same name; the field is set separately so
            // that shareMedia can use it.
            val imageUrl = response.data!!.questionimage
            if (!TextUtils.isEmpty(imageUrl)) {
                // Signed CloudFront cookies are required to fetch the image
                cookieHeader = "CloudFront-Policy=$cloudFrontPolicy;CloudFront-Signature=$cloudFrontSignature;CloudFront-Key-Pair-Id=$cloudFrontKeyPairId"
                val glideUrl = LazyHeaders.Builder()
                    .addHeader("Cookie", cookieHeader)
                    .build()
                val glideUrlLocation = GlideUrl(imageUrl, glideUrl)
                this.imageUrl = imageUrl ?: ""
                // Glide refuses to load into an activity that is finishing or destroyed, so in
                // that case the view is only made visible, with no request.
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this).load(glideUrlLocation).into(binding.ivQuestionImage)
                }
                binding.ivQuestionImage.visibility = View.VISIBLE
            } else {
                // Clearing the drawable stops the previous question's image from staying in the
                // hidden view.
                binding.ivQuestionImage.visibility = View.GONE
                binding.ivQuestionImage.setImageResource(0)
            }
            // The adapter is built only when cookies came with the response; without them
            // optionsAdapter becomes null and the list keeps no adapter.
            if (response.data!!.options != null) {
                optionsAdapter = response.cookies?.let { OptionsAdapter(this, response.data!!, it) }
                binding.rvOptions.setHasFixedSize(true)
                binding.rvOptions.adapter = optionsAdapter
                // Turning off change animations stops rows from fading when the adapter rebinds
                // them after a submit.
                if (binding.rvOptions.itemAnimator != null) {
                    (binding.rvOptions.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
                }
                AnalyticsTracker.show(binding.rvOptions)
            }
        }
    }

    /**
     * Integer percentage, truncated: 3 of 8 gives 37.5, shown as "37%". With no total and no
     * attempts, 0f/0f is NaN, and toInt turns it into 0.
     */
    private fun updateProgress() {
        val percent = (questionsAttempted.toFloat() / totalQuestions.toFloat() * 100).toInt()
        binding.tvProgress.text = String.format("%s%%", percent.toString())
    }

    /**
     * Locks the options, then sets Next for CFU questions and Revise for others; a non-CFU answer
     * checked here counts as an attempt but not as a point.
     */
    override fun onAnswerChecked(message: String?) {
        optionsAdapter?.setInteractive(false)
        if (message == "CFU") {
            setButtonState(STATE_NEXT)
            binding.btnSubmit.text = resources.getString(R.string.next_question)
        } else {
            setButtonState(STATE_REVISE)
            binding.btnSubmit.text = resources.getString(R.string.revise_and_try_again)
        }
        // CFU questions never change the attempt count or progress.
        if (message != "CFU") {
            questionsAttempted++
            updateProgress()
            binding.progressBar.progress = questionsAttempted
        }
        // After a final submit, a CFU question goes straight to FINISH rather than Next. A non-CFU
        // question stays in REVISE, even though finishPending is set.
        if (finishPending && message == "CFU") {
            setButtonState(STATE_FINISH)
            binding.btnSubmit.text = resources.getString(R.string.finish)
        }
    }

    override fun onSuccess(successMsg: String?) {
        successMsg?.let { showSuccessMessage(it) }
    }

    override fun onGenericError() {
        AnalyticsTracker.showToast(this, getString(R.string.something_wenr_wrong_please_try_again))
    }

    override fun onLoginRequired() {
        AnalyticsTracker.openLogin(this)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.btnSubmit.isEnabled = enabled
    }

    override fun onRetryClicked() {
        loadQuestion()
    }

    /**
     * Counts a point and an attempt for non-CFU questions but leaves currentState as it is, so the
     * state set by handleSubmitResponse decides the next action.
     */
    override fun onCorrectAnswer(correctMessage: String?) {
        optionsAdapter?.setInteractive(false)
        binding.btnSubmit.text = resources.getString(R.string.next_question)
        if (correctMessage != "CFU") {
            questionsAttempted++
            score++
            AnalyticsTracker.animateIn(this, binding.scoreIcon)
            updateScore()
            updateProgress()
            binding.progressBar.progress = questionsAttempted
        }
        // Only the label changes here; the STATE_FINISH set by handleSubmitResponse is what makes
        // the button finish.
        if (finishPending) {
            binding.btnSubmit.text = resources.getString(R.string.finish)
        }
    }

    /**
     * Passes the dashboard position looked up for this saId, then finishes this screen.
     */
    override fun openDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java)
            .putExtra("position", AnalyticsTracker.getDashboardPosition(Parent_database.getInstance(), saId)))
        finish()
    }

    /**
     * Reloads the current questionId, just as onRetryClicked does.
     */
    override fun onReloadRequested() {
        loadQuestion()
    }

    override fun onCloseRequested() {
        onBackPressed()
    }

    /**
     * A null or unsuccessful response only dismisses the dialog and leaves the screen as it was.
     */
    override fun onQuestionLoaded(response: QuizQuestion?) {
        dismissLoading()
        responseReceived = true
        if (response != null && response.success) {
            val questionContent = response.data?.questionContent
            // Without a content type the screen cannot choose a layout, so it shows an error
            // toast, logs, and closes.
            if (questionContent == null) {
                ToastUtils.showToast(getString(R.string.something_wenr_wrong_please_try_again))
                AppLogger.logMessage("response.getData().getQuestionContent() == null")
                finish()
                return
            }
            bindQuestion(response)
            // Called after bindQuestion to reset the button to a disabled Submit for the new
            // question.
            setButtonState(STATE_SUBMIT)
            // REMEDIAL questions are not shown here: openQuizMedia forwards them and finishes this
            // activity. Unknown types are treated like NORMAL.
            when (questionContent) {
                "NORMAL" -> updateWebViewVisibility(true)
                "REMEDIAL" -> openQuizMedia()
                "CFU" -> updateWebViewVisibility(false)
                else -> updateWebViewVisibility(true)
            }
        }
    }

    /**
     * Collects the quiz, position and score fields for a feedback report; quiz details come from
     * quizModel or quizSummary by the same goals rule.
     */
    override fun trackFeedback(feedbackText: String?) {
        val feedbackDetails: MutableMap<String, Any?> = Properties()
        feedbackDetails["saId"] = saId
        feedbackDetails["type"] = "quizquestion"
        feedbackDetails["question_id"] = questionId.toString()
        feedbackDetails["subject_id"] = subjectId
        feedbackDetails["unit_id"] = unitId
        feedbackDetails["detailed_feedback"] = feedbackText
        feedbackDetails["quiz_start_from"] = quizStartFrom
        feedbackDetails["score"] = score
        feedbackDetails["questions_attempted"] = questionsAttempted
        val isGoalsFrom = "goals".equals(quizStartFrom, ignoreCase = true)
        if (isGoalsFrom) {
            feedbackDetails["subject"] = quizModel?.subjectName
            feedbackDetails["unit"] = quizModel?.unit
            feedbackDetails["topic"] = quizModel?.topic
            feedbackDetails["date"] = quizModel?.publishedAt
            feedbackDetails["quiz_number"] = quizModel?.sequence
            feedbackDetails["id"] = quizModel?.quizId
            feedbackDetails["name"] = quizModel?.name
            feedbackDetails["count"] = quizModel?.totalQuestions
            feedbackDetails["completion_date"] = quizModel?.completedAt
        } else {
            feedbackDetails["subject"] = quizSummary?.subject
            feedbackDetails["unit"] = quizSummary?.unit
            feedbackDetails["topic"] = quizSummary?.topic
            feedbackDetails["date"] = quizSummary?.quizaddedat
            feedbackDetails["quiz_number"] = quizSummary?.sequence
            feedbackDetails["id"] = quizSummary?.id
            feedbackDetails["name"] = quizSummary?.name
            feedbackDetails["count"] = quizSummary?.totalquestion
            feedbackDetails["completion_date"] = quizSummary?.completedat
        }
    }

    /**
     * The default back handling is not called: with a start screen, navigation goes through
     * NetworkUtils; with none, the press does nothing.
     */
    override fun onBackPressed() {
        val startFrom = quizStartFrom
        if (startFrom != null) {
            NetworkUtils.navigateBack(this, saId, subjectId, startFrom)
        }
    }

    /**
     * The order matters: views and the web view must exist before the extras are read, and the
     * presenter must exist before loadQuestion uses the ids and presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Status bar colouring needs API 21 or later, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.activity_default_background)
        }
        setupWebView()
        readIntentExtras()
        initPresenter()
        loadQuestion()
        eventParams.clear()
        binding.btnReport.setOnClickListener(View.OnClickListener { showReportDialog() })
        binding.btnSubmit.setOnClickListener(View.OnClickListener { onActionPerformed() })
        binding.btnBack.setOnClickListener(View.OnClickListener { onBackPressed() })
        binding.ivQuestionImage.setOnClickListener(View.OnClickListener { shareMedia() })
    }

    /**
     * Only clears the loading state; no message is shown and the screen stays as it was.
     */
    override fun onError(errorDetails: String) {
        dismissLoading()
        responseReceived = true
    }

    /**
     * Dismisses a dialog that dismissLoading skipped because it was not resumed when the response
     * arrived.
     */
    override fun onResume() {
        super.onResume()
        if (responseReceived) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Handles the main button according to currentState. Each branch except SUBMIT records the
     * current ids as event parameters before acting.
     */
    fun onActionPerformed() {
        if (currentState == STATE_SUBMIT) {
            eventParams.clear()
            eventParams["saId"] = saId.toString()
            eventParams["quizId"] = quizId.toString()
            eventParams["questionId"] = questionId.toString()
            submitAnswer()
        } else if (currentState == STATE_NEXT) {
            eventParams.clear()
            eventParams["saId"] = saId.toString()
            eventParams["quizId"] = quizId.toString()
            eventParams["questionId"] = questionId.toString()
            AnalyticsTracker.trackEvent(this, "home_quiz_next_question_clicked", AnalyticsTracker.prepareParams(eventParams))
            loadQuestion()
        } else if (currentState == STATE_REVISE) {
            // openQuizMedia finishes this activity, but the rest of this branch still runs, so the
            // revise event is still tracked.
            openQuizMedia()
            eventParams.clear()
            eventParams["saId"] = saId.toString()
            eventParams["quizId"] = quizId.toString()
            eventParams["questionId"] = questionId.toString()
            AnalyticsTracker.trackEvent(this, "home_quiz_revise_concept_clicked", AnalyticsTracker.prepareParams(eventParams))
        } else if (currentState == STATE_FINISH) {
            eventParams.clear()
            eventParams["saId"] = saId.toString()
            eventParams["quizId"] = quizId.toString()
            eventParams["questionId"] = questionId.toString()
            AnalyticsTracker.prepareParams(eventParams)
            sendAssessmentEvent()
            navigateToFinalResult()
        }
    }

    /**
     * Opens the last stored question image with the cookie header built when that image was
     * loaded.
     */
    fun shareMedia() {
        eventParams.clear()
        AnalyticsTracker.openUrlWithCookie(this, imageUrl, cookieHeader)
    }

    override fun onSubmitSuccess(response: QuestionSubmitResponseModel?) {
        handleSubmitResponse(response)
    }

    /**
     * Only imageUrl2 is opened, with the cookie header from the last question image; the url
     * argument is not used.
     */
    override fun openMedia(imageUrl2: String?, url: String?) {
        AnalyticsTracker.openUrlWithCookie(this, imageUrl2, cookieHeader)
    }
}
