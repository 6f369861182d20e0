package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

import java.util.ArrayList;

public final class SummaryDatum {
    @a_2
    @c_2("achievedTitle")
    private String achievedTitle;

    /**
     * The field name summaryData differs from its annotation string "summary", so keep that string
     * if the field is renamed. It is declared as ArrayList, so the setter needs that type.
     */
    @a_2
    @c_2("summary")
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
