/*
 * Holds one quiz question read from JSON: its text, an optional image string, a state string and
 * the list of Option choices. Quizdatum keeps a list of these. The getters return the stored
 * references, so changing the list from getOptions changes this object.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Question {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("options")
    @Expose
    private List<Option> options;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("questionimage")
    @Expose
    private String questionimage;

    @SerializedName("questionstate")
    @Expose
    private String questionstate;

    private boolean isSingleChoice;

    public final Integer getId() {
        return this.id;
    }

    public final List<Option> getOptions() {
        return this.options;
    }

    public final String getQuestion() {
        return this.question;
    }


    public final String getQuestionimage() {
        return this.questionimage;
    }


    public final String getQuestionstate() {
        return this.questionstate;
    }


    public final boolean isSingleChoice() {
        return this.isSingleChoice;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setOptions(List<Option> options) {
        this.options = options;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }


    public final void setQuestionimage(String questionimage) {
        this.questionimage = questionimage;
    }


    public final void setQuestionstate(String questionstate) {
        this.questionstate = questionstate;
    }


    public final void setSingleChoice(boolean isSingleChoice) {
        this.isSingleChoice = isSingleChoice;
    }
}
