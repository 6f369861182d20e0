/*
 * Payload of a dashboard reply: a title string and an ArrayList of Summary entries read from the
 * "summary" key. QuizDashboardModel holds one of these as its "data".
 */
package com.garsavex.parentapp.model.QuizData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class SummaryDatum {
    @Expose
    @SerializedName("achievedTitle")
    private String achievedTitle;

    /**
     * The JSON key is "summary", while the field and its accessors use the name summaryData.
     */
    @Expose
    @SerializedName("summary")
    private ArrayList<Summary> summaryData;

    public final String getAchievedTitle() {
        return this.achievedTitle;
    }

    public final ArrayList<Summary> getSummaryData() {
        return this.summaryData;
    }

    public final void setAchievedTitle(String achievedTitle) {
        this.achievedTitle = achievedTitle;
    }

    public final void setSummaryData(ArrayList<Summary> summaryData) {
        this.summaryData = summaryData;
    }
}
