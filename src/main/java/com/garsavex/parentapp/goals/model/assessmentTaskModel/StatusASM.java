package com.garsavex.parentapp.goals.model.assessmentTaskModel;

/**
 * Status of an assessment (ASM) task.
 */
public enum StatusASM {
    /**
     * No explicit codes here, so each status is known only by its name and declaration order.
     */
    PENDING,
    STARTED,
    IN_PROGRESS,
    EXPIRED,
    EVALUATION_PENDING,
    PUBLISHED
}
