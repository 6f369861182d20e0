/*
 * Drives the home-quiz screens of student 501 end to end under Robolectric. Robolectric records a
 * started activity but does not launch it, so each screen is started by hand with the intent that
 * the previous screen recorded on its shadow. Network answers come from the backend rule and
 * lesson media from the media host rule. After each click the tests wait in backend.await, idling
 * the main looper inside the condition so posted work and responses are handled between checks.
 * The helpers build the chain in order (subject list, instructions, questions, lesson, result),
 * and later helpers call earlier ones, so every test that reaches a question replays the same path
 * from the list.
 */
package com.garsavex.parentapp.homequiz

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.MediaHost
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.LaunchActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.gcm.MyFirebaseMessagingService
import com.garsavex.parentapp.homequiz.ui.FinalResultActivity
import com.garsavex.parentapp.homequiz.ui.HomeQuizActivity
import com.garsavex.parentapp.homequiz.ui.InstructionQuizActivity
import com.garsavex.parentapp.homequiz.ui.QuestionActivity
import com.garsavex.parentapp.homequiz.ui.QuizIntroActivity
import com.garsavex.parentapp.homequiz.ui.QuizMediaActivity
import com.garsavex.parentapp.homequiz.ui.SubjectWiseQuizActivity
import com.garsavex.parentapp.payments.goOnline
import com.garsavex.parentapp.start.TestStudents
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import utils.SharedPreferenceManager

/**
 * The home quiz chain for student 501 in subject 3 (seed-quiz.json): the quiz home's subjects, the
 * subject's quiz list, the instructions, the questions and the remedial lesson.
 */
@RunWith(RobolectricTestRunner::class)
class QuizChainTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val media = MediaHost()

    @Before
    fun logIn() {
        // Every test starts with the seed token; aRefusedTokenEndsTheSessionAndStartsOver
        // overwrites it with one that the backend refuses.
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        goOnline()
    }

    /** The database outlives the test; the students stored for the lesson test go with it. */
    @After
    fun forgetStudents() = Parent_database.getInstance().removeAllData()

    /**
     * Runs the tasks already due on the paused main looper without moving the clock; frame() is
     * the variant that moves it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the screen draw a frame: the lesson's image loads once its view has a size. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * setClassName replaces whatever component a recorded intent carries with the class being
     * built and keeps its extras; setup() brings the activity to the resumed, visible state.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClassName("com.garsavex.parentapp", type.name)).setup().get()

    /**
     * Measuring with zero (unspecified) specs and laying out at 2000 by 600 makes the RecyclerView
     * bind its rows, because findViewHolderForAdapterPosition only finds rows that are laid out; a
     * row below 600 pixels would have no holder, and the !! in callers would throw.
     */
    private fun Activity.list(id: Int): RecyclerView =
        findViewById<RecyclerView>(id)!!.also { it.measure(0, 0); it.layout(0, 0, 2000, 600) }

    /**
     * Reads each row's quiz name in adapter order, for example Shapes for the new list of subject
     * 3; the list must first have been laid out by list().
     */
    private fun RecyclerView.names() =
        (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.quizName)!!.text.toString() }

    /**
     * The default intent opens subject 3 for student 501, and the wait treats a set adapter on the
     * new-quiz list as the sign that the summary has arrived.
     */
    private fun subjectQuizzes(
        intent: Intent = Intent().putExtra("SAID", 501).putExtra("SUBJECT_ID", 3)
    ): SubjectWiseQuizActivity {
        val activity = start(SubjectWiseQuizActivity::class.java, intent)
        backend.await {
            idle()
            activity.findViewById<RecyclerView>(R.id.quizRecyclerNew)!!.adapter != null
        }
        return activity
    }

    private fun Activity.button(id: Int) = findViewById<Button>(id)!!

    /** Opens a question screen with the intent the previous screen started and waits for its question. */
    private fun questions(intent: Intent): QuestionActivity {
        // An options list with at least one row is taken to mean the question has loaded.
        val activity = start(QuestionActivity::class.java, intent)
        backend.await {
            idle()
            (activity.findViewById<RecyclerView>(R.id.rvOptions)!!.adapter?.itemCount ?: 0) > 0
        }
        return activity
    }

    /** Chooses the options at these positions, submits, and waits for the score. */
    private fun QuestionActivity.answer(vararg positions: Int) {
        // each choice changes the list, so it is laid out again before the next one
        positions.forEach { list(R.id.rvOptions).findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        // Submit must be enabled once options are chosen. The wait ends when its label leaves the
        // submit text; the later tests check that it then reads next question, finish, or revise
        // and try again.
        val submit = button(R.id.btnSubmit)
        assertTrue(submit.isEnabled)
        submit.performClick()
        backend.await {
            idle()
            submit.text != getString(R.string.submit)
        }
    }

    /** Goes on to the next question and waits until it shows this number. */
    private fun QuestionActivity.next(number: String) {
        // After scoring, the same button moves on; the question number text, such as 02., shows
        // that the next question is on screen.
        button(R.id.btnSubmit).performClick()
        backend.await {
            idle()
            findViewById<TextView>(R.id.tvQuestionNumber)!!.text.toString() == number
        }
    }

    /** Waits for the score of a result screen. */
    private fun FinalResultActivity.score(): String {
        // An empty score text means the result has not arrived yet; the text returned has the form
        // 2/2 for a quiz of two questions.
        backend.await {
            idle()
            findViewById<TextView>(R.id.scoreText)!!.text.isNotEmpty()
        }
        return findViewById<TextView>(R.id.scoreText)!!.text.toString()
    }

    /** From the subject's list through the instructions to the first question of the new quiz. */
    private fun firstQuestionOfNewQuiz(quizzes: SubjectWiseQuizActivity = subjectQuizzes()): QuestionActivity {
        // Row 0 of the new list is Shapes, quiz 43. idle() lets the click's start be recorded
        // before it is read from the shadow, and Start in the instructions records the question
        // screen the same way.
        quizzes.list(R.id.quizRecyclerNew).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val instructions = start(InstructionQuizActivity::class.java, shadowOf(quizzes).nextStartedActivity)
        instructions.button(R.id.startButton).performClick()
        return questions(shadowOf(instructions).nextStartedActivity)
    }

    /** Question 431 right, question 432 wrong: the intent of the remedial lesson that Revise opens. */
    private fun lessonAfterAWrongAnswer(): Intent {
        // Option 0 is right for question 431 and wrong for 432, whose right answer takes options 0
        // and 1, as the first test shows. After the wrong answer the button reads revise and try
        // again, and pressing it starts the lesson.
        val question = firstQuestionOfNewQuiz()
        question.answer(0)
        question.next("02.")
        question.answer(0)
        question.button(R.id.btnSubmit).performClick()
        return shadowOf(question).nextStartedActivity
    }

    /** Waits until the lesson's Reattempt can be pressed, presses it, and gives the intent it started. */
    private fun reattempt(lesson: QuizMediaActivity): Intent {
        // frame() moves the clock 20 ms per check so the lesson's image can load while Reattempt
        // is polled until enabled. After the press, the started question intent is read only once
        // the lesson is finishing.
        backend.await {
            frame()
            lesson.button(R.id.actionButton).isEnabled
        }
        lesson.button(R.id.actionButton).performClick()
        backend.await {
            idle()
            lesson.isFinishing
        }
        return shadowOf(lesson).nextStartedActivity
    }

    /** A new-quiz push for a student who has not seen the intro, through the quiz home, answered all right. */
    @Test
    fun aNewQuizPushLeadsThroughTheIntroAndTheQuizHomeToTheResult() {
        // The push carries only string values: said, subjectid and quizid hold student 501,
        // subject 3 and quiz 43, and intentpage holds newQuiz.
        val push = Bundle().apply {
            mapOf("from" to "1234", "intentpage" to "newQuiz", "title" to "New quiz", "message" to "Shapes",
                "said" to "501", "subjectid" to "3", "quizid" to "43").forEach { putString(it.key, it.value) }
        }
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(push))
        // single() fails unless exactly one notification was posted; the last intent saved in its
        // content PendingIntent is the one a tap would start.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intro = start(QuizIntroActivity::class.java, shadowOf(notification.contentIntent).savedIntents.last())
        // Page 2 is the last of the intro's three pages, the only one on which Get started is
        // shown.
        intro.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        intro.findViewById<View>(R.id.getStartedButton)!!.performClick()

        val home = start(HomeQuizActivity::class.java, shadowOf(intro).nextStartedActivity)
        backend.await {
            idle()
            home.findViewById<RecyclerView>(R.id.subjectList)!!.adapter != null
        }
        val subjects = home.list(R.id.subjectList)
        // Maths at position 1 shows four quizzes, matching the one new, one delayed and two
        // completed quizzes that the subject list test finds for subject 3.
        assertEquals(listOf("Science", "Maths"), (0 until subjects.adapter!!.itemCount).map {
            subjects.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.subjectName)!!.text.toString()
        })
        assertEquals(home.getString(R.string.quiz_subject_count, 4),
            subjects.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.quizCount)!!.text.toString())
        subjects.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The tap on Maths recorded the intent for subject 3, so the chain continues from that
        // intent instead of the default one.
        val question = firstQuestionOfNewQuiz(subjectQuizzes(shadowOf(home).nextStartedActivity))
        question.answer(0)
        question.next("02.")
        // Options 0 and 1 together answer question 432 right, so both questions score and the
        // result reads 2/2; the button already reads finish because this is the last question.
        question.answer(0, 1)
        assertEquals(question.getString(R.string.finish), question.button(R.id.btnSubmit).text.toString())
        question.button(R.id.btnSubmit).performClick()
        assertEquals("2/2", start(FinalResultActivity::class.java, shadowOf(question).nextStartedActivity).score())
    }

    @Test
    fun subjectListShowsTheBucketsAndOpensResultOrQuestions() {
        val activity = subjectQuizzes()
        assertEquals(listOf("Shapes"), activity.list(R.id.quizRecyclerNew).names())
        assertEquals(listOf("Time"), activity.list(R.id.quizRecyclerDelayed).names())
        assertEquals(listOf("Fractions", "Decimals"), activity.list(R.id.completeQuizRecycler).names())
        assertEquals("Maths", activity.findViewById<TextView>(R.id.tv_title_header)!!.text.toString())

        // Position 1 of the completed list is Decimals, quiz 42, which opens its result instead of
        // its questions.
        activity.list(R.id.completeQuizRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(FinalResultActivity::class.java.name, result.component!!.className)
        assertEquals(42, result.getIntExtra("QUIZ_ID", 0))
        assertEquals("goals", result.getStringExtra("quiz_start_from"))

        // the delayed quiz was started (one answer), so it goes straight to its questions
        activity.list(R.id.quizRecyclerDelayed).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QuestionActivity::class.java.name, started.component!!.className)
        assertEquals(44, started.getIntExtra("QUIZ_ID", 0))
        assertEquals(501, started.getIntExtra("SAID", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun instructionsShowTheQuizTextAndStartOpensItsQuestions() {
        val quizzes = subjectQuizzes()
        quizzes.list(R.id.quizRecyclerNew).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val opened = shadowOf(quizzes).nextStartedActivity
        assertEquals(InstructionQuizActivity::class.java.name, opened.component!!.className)

        val activity = start(InstructionQuizActivity::class.java, opened)
        // The instruction text is loaded into the web view as data, so the shadow's last loaded
        // data holds the quiz's HTML.
        assertEquals("<p>Choose the right answer for each question.</p>",
            shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webView)!!).lastLoadData.data)
        activity.button(R.id.startButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QuestionActivity::class.java.name, next.component!!.className)
        // Start passes on quiz 43, student 501 and subject 3, tags the start as home_quiz, and
        // finishes the instructions so back does not return to them.
        assertEquals(43, next.getIntExtra("QUIZ_ID", 0))
        assertEquals(501, next.getIntExtra("SAID", 0))
        assertEquals(3, next.getIntExtra("SUBJECT_ID", 0))
        assertEquals("home_quiz", next.getStringExtra("quiz_start_from"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRightAnswerScoresAndAWrongOneOpensTheRemedialLesson() {
        val activity = firstQuestionOfNewQuiz()
        assertEquals("01.", activity.findViewById<TextView>(R.id.tvQuestionNumber)!!.text.toString())
        // Question 431 offers three options, and option 0 is its right one.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvOptions)!!.adapter!!.itemCount)

        activity.answer(0)
        // x 1 counts the right answers so far; the wrong second answer leaves it at x 1.
        assertEquals("x 1", activity.findViewById<TextView>(R.id.tvScore)!!.text.toString())
        assertEquals(activity.getString(R.string.next_question), activity.button(R.id.btnSubmit).text.toString())

        activity.next("02.")
        activity.answer(0)
        assertEquals(activity.getString(R.string.revise_and_try_again), activity.button(R.id.btnSubmit).text.toString())
        assertEquals("x 1", activity.findViewById<TextView>(R.id.tvScore)!!.text.toString())

        activity.button(R.id.btnSubmit).performClick()
        val lesson = shadowOf(activity).nextStartedActivity
        assertEquals(QuizMediaActivity::class.java.name, lesson.component!!.className)
        // The lesson intent carries the failed question, its media as JSON naming the remedial
        // image, and a non-empty cookie signature.
        assertEquals(432, lesson.getIntExtra("QUESTION_ID", 0))
        assertTrue(lesson.getStringExtra("MEDIA_JSON")!!.contains("quiz/remedial/432.png"))
        assertTrue(lesson.getStringExtra("COOKIES_SIGNATURE")!!.isNotEmpty())
    }

    @Test
    fun theLessonShowsItsImageAndTheReattemptReturnsToTheQuestion() {
        val activity = start(QuizMediaActivity::class.java, lessonAfterAWrongAnswer())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imageView)!!.visibility)
        val again = reattempt(activity)
        assertEquals(QuestionActivity::class.java.name, again.component!!.className)
        // Reattempt reopens the same quiz, quiz 43, at the failed question 432.
        assertEquals(432, again.getIntExtra("QUESTION_ID", 0))
        assertEquals(43, again.getIntExtra("QUIZ_ID", 0))
    }

    /** The retried question is answered right but not scored: the first answer counts, and the quiz ends. */
    @Test
    fun aRightRetryFinishesTheQuizWithTheFirstAnswerScored() {
        val retry = questions(reattempt(start(QuizMediaActivity::class.java, lessonAfterAWrongAnswer())))
        // The retried question is shown as number 03., a third step after the two already
        // answered, while the score still counts two questions.
        assertEquals("03.", retry.findViewById<TextView>(R.id.tvQuestionNumber)!!.text.toString())
        retry.answer(0, 1)
        assertEquals(retry.getString(R.string.finish), retry.button(R.id.btnSubmit).text.toString())
        retry.button(R.id.btnSubmit).performClick()
        val result = shadowOf(retry).nextStartedActivity
        assertEquals(FinalResultActivity::class.java.name, result.component!!.className)

        // 1/2, because question 431 from the first attempt counts and the right retry of 432 does
        // not.
        assertEquals("1/2", start(FinalResultActivity::class.java, result).score())
    }

    /** An expired stream (refused) gets fresh cookies for the student and is loaded again with them. */
    @Test
    fun aRefusedLessonStreamIsLoadedAgainWithFreshCookies() {
        // Stores the test students in the database, which @After clears, so student 501 is known
        // when fresh cookies are asked for.
        TestStudents.store()
        // The media host answers 403, the refusal this test is about.
        media.status = 403
        val lesson = Intent().putExtra("SAID", 501).putExtra("SUBJECT_ID", 3).putExtra("QUIZ_ID", 43).putExtra("QUESTION_ID", 432)
            .putExtra("MEDIA_JSON", "{\"mediatype\":\"video\",\"url\":\"${media.url("lesson.m3u8")}\"}")
            .putExtra("COOKIES_POLICY", "p").putExtra("COOKIES_SIGNATURE", "s").putExtra("COOKIES_KEY_PAIR_ID", "k")
            .putExtra("quiz_start_from", "home_quiz")
        start(QuizMediaActivity::class.java, lesson)
        // the player retries a refused stream after growing delays before it reports the error
        backend.await {
            // Each check moves the clock 500 ms so the player's growing retry delays pass; the
            // wait ends once any recorded cookie header ends with the fresh Key-Pair-Id.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            media.cookies.any { it.orEmpty().endsWith("CloudFront-Key-Pair-Id=STANDIN") }
        }
        // The first request carried the intent's policy, signature and key pair id, joined with
        // semicolons in that order.
        assertEquals("CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k", media.cookies[0])
    }

    @Test
    fun turningBackUprightClosesTheFullscreenPlayer() {
        val lesson = Intent().putExtra("SAID", 501).putExtra("SUBJECT_ID", 3).putExtra("QUIZ_ID", 43).putExtra("QUESTION_ID", 432)
            .putExtra("MEDIA_JSON", "{\"mediatype\":\"video\",\"url\":\"${media.url("lesson.m3u8")}\"}")
            .putExtra("quiz_start_from", "home_quiz")
        val controller = Robolectric.buildActivity(QuizMediaActivity::class.java,
            lesson.setClassName("com.garsavex.parentapp", QuizMediaActivity::class.java.name)).setup()
        // The same controller receives both configuration changes, so the dialog found after
        // turning to landscape is the one checked after turning back to portrait.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        val fullscreen = ShadowDialog.getLatestDialog()
        assertTrue(fullscreen.isShowing)

        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        assertFalse(fullscreen.isShowing)
    }

    @Test
    fun aRefusedTokenEndsTheSessionAndStartsOver() {
        // Replaces the seed token from logIn with one the backend refuses; QuestionActivity then
        // finishes and starts the launch screen.
        SharedPreferenceManager.getInstance().saveToken("expired-token")
        val activity = start(QuestionActivity::class.java,
            Intent().putExtra("SAID", 501).putExtra("QUIZ_ID", 43).putExtra("quiz_start_from", "home_quiz"))
        backend.await {
            idle()
            activity.isFinishing
        }
        assertEquals(LaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedSummaryOffersRetryOrBackToTheQuizHome() {
        // Student 999 gets a refused summary, which shows a dialog; its negative button leads back
        // to the quiz home.
        val activity = start(SubjectWiseQuizActivity::class.java, Intent().putExtra("SAID", 999).putExtra("SUBJECT_ID", 3))
        backend.await {
            idle()
            ShadowDialog.getLatestDialog() != null
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(HomeQuizActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
