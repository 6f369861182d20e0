/*
 * Writes two quizzes for student 501 through QuizDatabase, one without a start time and one with.
 * It then reads them back by quiz id, by subject and by question, checks the new-quiz count, and
 * checks how a question's stored state changes the rightly-attempted count. The question and quiz
 * helpers build model objects through their setters. The database opens with each test instance
 * and is closed after each test.
 */
package com.garsavex.parentapp.database

import com.garsavex.parentapp.database.quiz.QuizDatabase
import com.garsavex.parentapp.model.QuizData.Option
import com.garsavex.parentapp.model.QuizData.Question
import com.garsavex.parentapp.model.QuizData.Quiz
import com.garsavex.parentapp.model.QuizData.Quizdatum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuizDatabaseTest {
    private val database = QuizDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    /**
     * Each option's sequence equals its id, so options read back in sequence order also come back
     * in id order.
     */
    private fun question(id: Int, vararg optionIds: Int) = Question().apply {
        setId(id)
        setQuestion("Question $id")
        setQuestionstate("0")
        setOptions(optionIds.map { optionId -> Option().apply { setId(optionId); setSequence(optionId) } })
    }

    private fun quiz(id: Int, deadline: String, startedAt: String?, vararg questions: Question) = Quizdatum().apply {
        setId(id)
        setName("Quiz $id")
        setSubject("Maths")
        setSubjectid(3)
        setUnit("2")
        setDeadline(deadline)
        setStartedat(startedAt)
        setQuestions(questions.toList())
    }

    @Test
    fun storedQuizzesComeBackWithTheirQuestionsAndNewOnesAreCounted() {
        val open = quiz(7, "2999-01-01", null, question(70, 1, 2), question(71, 3))
        val started = quiz(8, "2999-01-01", "2025-01-02", question(80, 4))
        val payload = Quiz().apply { setQuizdata(listOf(open, started)) }
        // insertQuizData returns 2 for the two quizzes. Their questions are stored by a separate
        // call per quiz.
        assertEquals(2, database.insertQuizData(501, payload))
        for (quiz in listOf(open, started)) database.insertQuizQuestionData(501, quiz)

        // Only quiz 7, with no start time, counts as new. getNoOfQuizzesPerSubject(3) gives 1,
        // while getSubjectWiseQuizData(3) returns both rows.
        assertEquals(1, database.getNewQuizCount(501))
        assertEquals(1, database.getNoOfQuizzesPerSubject(3))
        val stored = database.getQuizById(7)!!
        assertEquals("Quiz 7", stored.name)
        assertEquals(listOf(70, 71), stored.questions.map { it.id })
        assertEquals(listOf(1, 2), stored.questions[0].options.map { it.id })
        assertEquals(listOf(1, 2), database.getOptions(70).map { it.id })
        assertEquals(2, database.getSubjectWiseQuizData(3).size)
        // An id that was never stored gives null rather than throwing.
        assertNull(database.getQuizById(9))

        // Questions are stored with state "0", which counts 0. After updateQuestionState(70, 1),
        // question 70 counts 1.
        assertEquals(0, database.getRightlyAttemptedQues(70))
        database.updateQuestionState(70, 1)
        assertEquals(1, database.getRightlyAttemptedQues(70))
    }
}
