/*
 * Immutable holder for a video's watch progress: a watched flag, a watched_till number and a
 * watched percent, each set once by the constructor and read back through its getter. @Keep stops
 * code shrinking from removing the class.
 */
package com.garsavex.parentapp.smartreading.domain.entity;

import androidx.annotation.Keep;

@Keep
public final class VideoProgressEntity {

    private final boolean is_watched;
    private final int watched_till;
    private final int watchedPercent;

    public boolean is_watched() {
        return is_watched;
    }

    public int getWatched_till() {
        return watched_till;
    }

    public int getWatchedPercent() {
        return watchedPercent;
    }

    public VideoProgressEntity(boolean is_watched, int watched_till, int watchedPercent) {
        this.is_watched = is_watched;
        this.watched_till = watched_till;
        this.watchedPercent = watchedPercent;
    }
}
