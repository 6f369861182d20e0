package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

/**
 * Holds a single Quiz. getQuiz returns null until setQuiz has run.
 */
public final class Data {
    @a_2
    @c_2("quiz")
    private Quiz quiz;

    public final Quiz getQuiz() {
        return this.quiz;
    }

    public final void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }
}
