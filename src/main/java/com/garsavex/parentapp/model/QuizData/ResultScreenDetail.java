package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

/**
 * A title and description pair. Both fields are nullable and neither is checked.
 */
public final class ResultScreenDetail {
    @a_2
    @c_2("desc")
    private String desc;

    @a_2
    @c_2("title")
    private String title;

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
