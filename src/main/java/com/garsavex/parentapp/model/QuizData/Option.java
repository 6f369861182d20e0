/*
 * Holds one answer choice of a question, read by Gson from the keys "id", "isanswer" and
 * "sequence". Question keeps a list of these.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Option {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("isanswer")
    private boolean isanswer;

    @Expose
    @SerializedName("sequence")
    private Integer sequence;

    public final Integer getId() {
        return this.id;
    }

    public final Integer getSequence() {
        return this.sequence;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
