package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

import java.util.List;

/**
 * Every field carries the paired annotations except isSingleChoice, which changes only through
 * setSingleChoice.
 */
public final class Question {

    @c_2("id")
    @a_2
    private Integer id;

    @c_2("options")
    @a_2
    private List<Option> options;

    @c_2("question")
    @a_2
    private String question;

    @c_2("questionimage")
    @a_2
    private String questionimage;

    @c_2("questionstate")
    @a_2
    private String questionstate;

    /**
     * This is a primitive, so it starts false.
     */
    private boolean isSingleChoice;

    public final Integer getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this object.
     * It is null until set.
     */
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
