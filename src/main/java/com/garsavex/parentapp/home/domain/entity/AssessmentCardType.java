/*
 * Assessment card states, each holding a string equal to its own constant name, which getType
 * returns.
 */
package com.garsavex.parentapp.home.domain.entity;

public enum AssessmentCardType {
    NEW("NEW"),
    SCHEDULED("SCHEDULED"),
    PENDING("PENDING"),
    COMPLETED("COMPLETED");
    private final String type;

    AssessmentCardType(String i){
        type = i;
    }

    public String getType() {
        return type;
    }
}
