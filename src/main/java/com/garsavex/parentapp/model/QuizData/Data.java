/*
 * Wraps the single "quiz" object of a reply, so Gson maps {"quiz": {...}} onto a Quiz that callers
 * reach through getQuiz.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Data {
    @Expose
    @SerializedName("quiz")
    private Quiz quiz;

    public final Quiz getQuiz() {
        return this.quiz;
    }

    public final void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }
}
