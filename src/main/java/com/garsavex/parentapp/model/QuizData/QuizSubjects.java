/*
 * Reply listing subjects: Gson turns the "data" array into SubjectData items, each with a subject
 * id, name and count, alongside a "success" flag.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class QuizSubjects {

    /**
     * Declared as ArrayList, so Gson builds an ArrayList here, and the getter returns that same
     * list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<SubjectData> data;

    @Expose
    @SerializedName("success")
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
