/*
 * Shows a quiz's instructions before the questions begin. onCreate reads the launching Intent's
 * extras into fields, fills two description texts, loads the passed HTML into the WebView and
 * wires the back and start buttons. The "quiz_start_from" value steers every later branch: when it
 * equals "goals" (ignoring case) the quiz travels as a QuizModel, otherwise as a QuizSummary.
 * Start logs analytics, forwards the same extras to QuestionActivity and closes this screen. Back
 * either returns RESULT_OK to the caller or opens SubjectWiseQuizActivity.
 */
package com.garsavex.parentapp.homequiz.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import base.BaseActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.goals.model.quizTaskModel.QuizModel
import com.garsavex.parentapp.model.QuizData.QuizSummary
import jr.AnalyticsTracker
import jr.AppLogger
import org.json.JSONException
import org.json.JSONObject
import databinding.InstructionQuizBinding

/**
 * Activity for displaying instructions for a quiz.
 *
 * This activity provides users with instructions on how to participate in the quiz.
 */
class InstructionQuizActivity : BaseActivity() {
    /**
     * These ids stay 0 when the matching extra is absent, because readIntentExtras reads them with
     * a default of 0.
     */
    private var subjectId = 0

    private var assessmentId = 0
    private var quizId = 0
    /**
     * Null when the launching Intent has no "QUIZ_INSTRUCTION" extra; the WebView then stays
     * empty.
     */
    private var htmlContent: String? = null

    private var fromScreen: String? = null
    /**
     * Only one of these two is filled, chosen by fromScreen; the other stays null.
     */
    private var quizSummary: QuizSummary? = null
    private var quizModel: QuizModel? = null

    private lateinit var viewBinding: InstructionQuizBinding

    /**
     * Builds one JSON description of the quiz from whichever object matches fromScreen and sends
     * it, with saId and the source screen, as a bundle event.
     */
    private fun logCompletionEvent() {
        val eventBundle: Bundle = Bundle()
        val quizAssessment = JSONObject()
        try {
            if (fromScreen.equals("goals", ignoreCase = true)) {
                quizAssessment.put("subject", quizModel?.subjectName)
                quizAssessment.put("unit", quizModel?.unit)
                quizAssessment.put("Class", quizModel?.topic)
                quizAssessment.put("date", quizModel?.publishedAt)
                quizAssessment.put("quiz_number", quizModel?.sequence)
                quizAssessment.put("id", quizModel?.quizId)
                quizAssessment.put("name", quizModel?.name)
                quizAssessment.put("count", quizModel?.totalQuestions)
            } else {
                quizAssessment.put("subject", quizSummary?.subject)
                quizAssessment.put("unit", quizSummary?.unit)
                quizAssessment.put("Class", quizSummary?.topic)
                quizAssessment.put("date", quizSummary?.quizaddedat)
                quizAssessment.put("quiz_number", quizSummary?.sequence)
                quizAssessment.put("id", quizSummary?.id)
                quizAssessment.put("name", quizSummary?.name)
                quizAssessment.put("count", quizSummary?.totalquestion)
            }
        } catch (e: JSONException) {
            AppLogger.logException(e)
        }
        // All backslashes are removed from the serialized JSON, so the "\/" that JSONObject writes
        // for a slash comes out as "/".
        eventBundle.putString(
            "Quizzes/assessments",
            quizAssessment.toString().replace("\\", "")
        )
        eventBundle.putInt("saId", assessmentId)
        eventBundle.putString("from_screen", fromScreen)
        AnalyticsTracker.logBundleEvent("home_quiz_card_instruction_completed", eventBundle)
    }

    /**
     * quiz_start_from is read before quiz_model, because it decides the extra's type: Parcelable
     * QuizModel for "goals", Serializable QuizSummary otherwise.
     */
    private fun readIntentExtras() {
        htmlContent = intent.getStringExtra("QUIZ_INSTRUCTION")
        quizId = intent.getIntExtra("QUIZ_ID", 0)
        assessmentId = intent.getIntExtra("SAID", 0)
        subjectId = intent.getIntExtra("SUBJECT_ID", 0)
        fromScreen = intent.getStringExtra("quiz_start_from")
        // A missing quiz_start_from is null and compares unequal to "goals", so the QuizSummary
        // branch runs.
        if (fromScreen.equals("goals", ignoreCase = true)) quizModel = intent.getParcelableExtra("quiz_model")
        else quizSummary = intent.getSerializableExtra("quiz_model") as QuizSummary?
    }

    /**
     * The string resources are parsed as HTML so their markup renders as styled text.
     */
    private fun setDescriptionText() {
        viewBinding.descriptionOne.text = Html.fromHtml(getString(R.string.onboarding_two_desc_1))
        viewBinding.descriptionTwo.text = Html.fromHtml(getString(R.string.onboarding_two_desc_2))
    }

    /**
     * Opens the questions for the quiz.
     */
    fun openQuestions() {
        val params: HashMap<String, String> = HashMap()
        params["saId"] = assessmentId.toString()
        params["quizId"] = quizId.toString()

        // This call and logCompletionEvent both report "home_quiz_card_instruction_completed", one
        // with saId and quizId, the other with the quiz details.
        AnalyticsTracker.trackEvent(this, "home_quiz_card_instruction_completed", AnalyticsTracker.toProperties(params))

        logCompletionEvent()

        val intent: Intent = Intent(this, QuestionActivity::class.java)
        // Sends the same quiz object and keys this activity received.
        if (fromScreen.equals("goals", ignoreCase = true)) {
            intent.putExtra("quiz_model", quizModel)
        } else {
            intent.putExtra("quiz_model", quizSummary)
        }
        intent.putExtra("SAID", assessmentId)
        intent.putExtra("SUBJECT_ID", subjectId)
        intent.putExtra("QUIZ_ID", quizId)
        intent.putExtra("quiz_start_from", fromScreen)
        startActivity(intent)
        // Finishing drops this screen from the back stack.
        finish()
    }

    /**
     * Sets up the WebView to display HTML content.
     */
    fun setupWebView() {
        viewBinding.webView.settings.javaScriptEnabled = true
        // Long presses are consumed so no text selection or context menu appears
        viewBinding.webView.setOnLongClickListener(View.OnLongClickListener { true })
        viewBinding.webView.isLongClickable = false
        viewBinding.webView.isHapticFeedbackEnabled = false
        // Null or empty content is skipped; the check rules out null before the !!.
        if (!TextUtils.isEmpty(htmlContent)) {
            viewBinding.webView.loadData(htmlContent!!, "text/html", "UTF-8")
        }
    }

    /**
     * On "goals" the caller gets RESULT_OK. On any other source this screen opens the subject quiz
     * list for the same SAID and SUBJECT_ID.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fromScreen.equals("goals", ignoreCase = true)) {
            setResult(RESULT_OK)
        } else {
            startActivity(
                Intent(this, SubjectWiseQuizActivity::class.java)
                    .putExtra("SAID", assessmentId)
                    .putExtra("SUBJECT_ID", subjectId)
            )
        }
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = InstructionQuizBinding.inflate(
            layoutInflater
        )
        setContentView(viewBinding.getRoot())

        // Must run before setupWebView, which reads htmlContent.
        readIntentExtras()
        setDescriptionText()
        setupWebView()
        viewBinding.backButton.setOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })
        viewBinding.startButton.setOnClickListener(View.OnClickListener { view: View? -> openQuestions() })
    }
}
