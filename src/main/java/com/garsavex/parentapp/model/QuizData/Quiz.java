/*
 * Holds the body of a quiz reply: the list of Quizdatum entries with their questions, the
 * ResultScreenDetail entries, and colour and title strings for correct and wrong answers. Gson
 * fills each field from the key named in its @SerializedName, and any key left out of the JSON
 * leaves its field null. Data wraps one of these, and QuizResponse wraps the Data.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Quiz {
    @Expose
    @SerializedName("correct_ans_back_on_track_title")
    private String correctAnsBackOnTrackTitle;

    /**
     * Kept as a plain String; nothing here parses it or checks that it is a valid colour.
     */
    @Expose
    @SerializedName("correct_ans_bg_color")
    private String correctAnsBgColor;

    @Expose
    @SerializedName("correct_ans_first_title")
    private String correctAnsFirstTitle;

    @Expose
    @SerializedName("correct_ans_normal_title")
    private String correctAnsNormalTitle;

    @Expose
    @SerializedName("correct_ans_txt_color")
    private String correctAnsTxtColor;

    /**
     * Each Quizdatum carries its own questions list, so the full path down to a single answer
     * choice is quizdata, then questions, then options.
     */
    @Expose
    @SerializedName("quizdata")
    private List<Quizdatum> quizdata;

    @Expose
    @SerializedName("result_screen_details")
    private List<ResultScreenDetail> resultScreenDetails;

    /**
     * Its key is the camelCase "wrongAnsBgColor", unlike the snake_case keys around it. The JSON
     * must send exactly that spelling or the field stays null.
     */
    @Expose
    @SerializedName("wrongAnsBgColor")
    private String wrongAnsBgColor;

    @Expose
    @SerializedName("wrong_ans_title")
    private String wrongAnsTitle;

    @Expose
    @SerializedName("wrong_ans_txt_color")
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
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this Quiz. It is null when the key was absent.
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
