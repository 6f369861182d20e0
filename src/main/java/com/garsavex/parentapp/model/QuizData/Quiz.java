package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

import java.util.List;

/**
 * Every field is a nullable reference that starts null. The class does no defaulting and no
 * validation.
 */
public final class Quiz {
    @a_2
    @c_2("correct_ans_back_on_track_title")
    private String correctAnsBackOnTrackTitle;

    @a_2
    @c_2("correct_ans_bg_color")
    private String correctAnsBgColor;

    @a_2
    @c_2("correct_ans_first_title")
    private String correctAnsFirstTitle;

    @a_2
    @c_2("correct_ans_normal_title")
    private String correctAnsNormalTitle;

    @a_2
    @c_2("correct_ans_txt_color")
    private String correctAnsTxtColor;

    @a_2
    @c_2("quizdata")
    private List<Quizdatum> quizdata;

    @a_2
    @c_2("result_screen_details")
    private List<ResultScreenDetail> resultScreenDetails;

    /**
     * Unlike its siblings, this annotation string is camelCase with no underscores. Keep it
     * exactly as written rather than aligning it with the others.
     */
    @a_2
    @c_2("wrongAnsBgColor")
    private String wrongAnsBgColor;

    @a_2
    @c_2("wrong_ans_title")
    private String wrongAnsTitle;

    @a_2
    @c_2("wrong_ans_txt_color")
    private String wrongAnsTxtColor;

    public final String getCorrectAnsBackOnTrackTitle() {
        return this.correctAnsBackOnTrackTitle;
    }

    public final String getCorrectAnsBgColor() {
        return this.correctAnsBgColor;
    }

    public final String getCorrectAnsFirstTitle() {
        return this.correctAnsFirstTitle;
    }

    public final String getCorrectAnsNormalTitle() {
        return this.correctAnsNormalTitle;
    }

    public final String getCorrectAnsTxtColor() {
        return this.correctAnsTxtColor;
    }

    /**
     * Both list getters return the stored reference, not a copy, so changes made by the caller
     * show up here. Either list may be null.
     */
    public final List<Quizdatum> getQuizdata() {
        return this.quizdata;
    }

    public final List<ResultScreenDetail> getResultScreenDetails() {
        return this.resultScreenDetails;
    }

    public final String getWrongAnsBgColor() {
        return this.wrongAnsBgColor;
    }

    public final String getWrongAnsTitle() {
        return this.wrongAnsTitle;
    }

    public final String getWrongAnsTxtColor() {
        return this.wrongAnsTxtColor;
    }

    public final void setCorrectAnsBackOnTrackTitle(String correctAnsBackOnTrackTitle) {
        this.correctAnsBackOnTrackTitle = correctAnsBackOnTrackTitle;
    }

    public final void setCorrectAnsBgColor(String correctAnsBgColor) {
        this.correctAnsBgColor = correctAnsBgColor;
    }

    public final void setCorrectAnsFirstTitle(String correctAnsFirstTitle) {
        this.correctAnsFirstTitle = correctAnsFirstTitle;
    }

    public final void setCorrectAnsNormalTitle(String correctAnsNormalTitle) {
        this.correctAnsNormalTitle = correctAnsNormalTitle;
    }

    public final void setCorrectAnsTxtColor(String correctAnsTxtColor) {
        this.correctAnsTxtColor = correctAnsTxtColor;
    }

    public final void setQuizdata(List<Quizdatum> quizdata) {
        this.quizdata = quizdata;
    }

    public final void setResultScreenDetails(List<ResultScreenDetail> resultScreenDetails) {
        this.resultScreenDetails = resultScreenDetails;
    }

    public final void setWrongAnsBgColor(String wrongAnsBgColor) {
        this.wrongAnsBgColor = wrongAnsBgColor;
    }

    public final void setWrongAnsTitle(String wrongAnsTitle) {
        this.wrongAnsTitle = wrongAnsTitle;
    }

    public final void setWrongAnsTxtColor(String wrongAnsTxtColor) {
        this.wrongAnsTxtColor = wrongAnsTxtColor;
    }
}
