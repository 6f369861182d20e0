package com.garsavex.parentapp.model.QuizData;

import be.a_2;
import be.c_2;

/**
 * id and sequence are boxed Integers, so both are null until set.
 */
public final class Option {
    @a_2
    @c_2("id")
    private Integer id;

    /**
     * This is a primitive, so it reads false rather than null until it is assigned.
     */
    @a_2
    @c_2("isanswer")
    private boolean isanswer;

    @a_2
    @c_2("sequence")
    private Integer sequence;

    public final Integer getId() {
        return this.id;
    }

    public final Integer getSequence() {
        return this.sequence;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
