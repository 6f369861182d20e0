package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

import java.util.ArrayList;

public final class QuizSubjects {

    /**
     * data is declared as ArrayList rather than List, so setData needs that concrete type. It is
     * null until set.
     */
    @a_2
    @c_2("data")
    private ArrayList<SubjectData> data;

    @a_2
    @c_2("success")
    private Boolean success;

    public final ArrayList<SubjectData> getData() {
        return this.data;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setData(ArrayList<SubjectData> data) {
        this.data = data;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
