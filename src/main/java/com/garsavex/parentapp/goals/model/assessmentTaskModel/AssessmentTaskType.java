/*
 * Assessment task kinds mapped to integer codes read through getType: TEACHER_LED 1 and ELGA 2.
 */
package com.garsavex.parentapp.goals.model.assessmentTaskModel;

public enum AssessmentTaskType {
    TEACHER_LED(1),
    ELGA(2);
    private final int type;

    AssessmentTaskType(int i){
        type = i;
    }

    public int getType() {
        return type;
    }
}
