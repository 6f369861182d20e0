/*
 * Two assessment subtypes, each carrying an integer code read through getType: BOY 1 and EOY 2.
 */
package com.garsavex.parentapp.goals.model.assessmentTaskModel;

public enum AssessmentSubType {
    BOY(1),
    EOY(2);
    private final int type;

    AssessmentSubType(int i) {
        type = i;
    }

    public int getType() {
        return type;
    }
}
