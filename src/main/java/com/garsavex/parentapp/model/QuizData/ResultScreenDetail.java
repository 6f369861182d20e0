/*
 * A title and description pair read from the "title" and "desc" keys. Quiz holds a list of these
 * under "result_screen_details".
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ResultScreenDetail {
    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Null when the reply leaves out "desc".
     */
    public final String getDesc() {
        return this.desc;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
