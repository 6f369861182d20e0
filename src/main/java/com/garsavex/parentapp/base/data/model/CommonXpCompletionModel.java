/*
 * Immutable holder of an XP amount, a title and a description, all set once by the constructor.
 */
package com.garsavex.parentapp.base.data.model;

import androidx.annotation.Keep;

@Keep
public final class CommonXpCompletionModel {

    /**
     * Boxed Integer, so it may be null; unboxing a null getXps result into an int throws
     * NullPointerException.
     */
    private final Integer xps;

    private final String title;

    private final String description;

    public CommonXpCompletionModel(Integer xps, String title, String description) {
        this.xps = xps;
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getXps() {
        return this.xps;
    }
}
