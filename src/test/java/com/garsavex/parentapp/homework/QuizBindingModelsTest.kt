/*
 * Checks that the quiz question and summary layouts show whatever is set on their binding models.
 * Each test builds a binding around a freshly inflated layout with no lifecycle owner, attaches a
 * model, and calls executePendingBindings after every batch of changes. Without that call, the new
 * values would not reach the views.
 */
package com.garsavex.parentapp.homework

import android.view.LayoutInflater
import com.garsavex.parentapp.R
import com.garsavex.parentapp.aristotle.ui.uimodel.QuizQuestionBindingModel
import com.garsavex.parentapp.aristotle.ui.uimodel.QuizSummaryBindingModel
import databinding.FragmentQuizQuestionBinding
import databinding.FragmentQuizSummaryBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuizBindingModelsTest {

    /**
     * The inflater comes from the application context, since these layouts are inflated without
     * any activity.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun questionViewsFollowTheModel() {
        // The generated binding is built directly from a null component and the inflated root,
        // with no parent view.
        val binding = FragmentQuizQuestionBinding(null, inflater.inflate(R.layout.fragment_quiz_question, null))
        val model = QuizQuestionBindingModel().apply { btnSubmitText = "SUBMIT" }
        binding.setModel(model)
        // The first bind pushes the submit text, which is set before the model is attached.
        binding.executePendingBindings()
        assertEquals("SUBMIT", binding.btnSubmit.text.toString())

        model.questionSequence = "3"
        model.questionText = "2 + 2 = ?"
        model.progressCount = 10
        model.progress = 3
        model.correctCount = 2
        model.wrongCount = 1
        // a binding not on screen rebinds when asked (on screen: at the next frame)
        binding.executePendingBindings()
        // The layout prefixes the sequence with "Q. ", so a model value of "3" shows as "Q. 3".
        assertEquals("Q. 3", binding.questionSequence.text.toString())
        assertEquals("2 + 2 = ?", binding.questionText.text.toString())
        assertEquals(3, binding.progress.progress)
        // The progress bar takes progressCount as max and progress as its position, here 3 of 10.
        assertEquals(10, binding.progress.max)
        assertEquals("2", binding.correctCount.text.toString())
        assertEquals("1", binding.wrongCount.text.toString())
    }

    @Test
    fun summaryViewsFollowTheModel() {
        val binding = FragmentQuizSummaryBinding(null, inflater.inflate(R.layout.fragment_quiz_summary, null))
        val model = QuizSummaryBindingModel()
        binding.setModel(model)
        binding.executePendingBindings()
        // A new summary model is expected to show a score of "0" before any field is set.
        assertEquals("0", binding.receivedScore.text.toString())

        model.receivedScore = 7
        model.totalScore = 10
        model.wrongCount = 3
        binding.executePendingBindings()
        assertEquals("7", binding.receivedScore.text.toString())
        assertEquals("10", binding.totalScore.text.toString())
        assertEquals("3", binding.wrongCount.text.toString())
    }
}
