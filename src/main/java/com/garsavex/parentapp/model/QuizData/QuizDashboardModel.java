/*
 * Top level of a dashboard reply: Gson reads "success" and a "data" object into a SummaryDatum,
 * whose list of Summary entries holds the per-subject counts.
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QuizDashboardModel {

    @SerializedName("data")
    @Expose
    private SummaryDatum data;

    /**
     * Boxed, so it is null when the key is missing and unboxing it then throws.
     */
    @SerializedName("success")
    @Expose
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
