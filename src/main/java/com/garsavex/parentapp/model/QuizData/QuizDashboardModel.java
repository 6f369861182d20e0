package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

public final class QuizDashboardModel {

    @c_2("data")
    @a_2
    private SummaryDatum data;

    /**
     * success is a boxed Boolean and may be null. Unboxing it directly in a condition throws
     * NullPointerException.
     */
    @c_2("success")
    @a_2
    private Boolean success;

    public final SummaryDatum getData() {
        return this.data;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setData(SummaryDatum data) {
        this.data = data;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

}
