/*
 * Describes one live class as plain data, keeping XP, progress, timing and duration as non-null
 * strings rather than numbers.
 */
package com.garsavex.parentapp.home.data.model

data class HomeLiveClass(
    val id: Int,
    val liveClassUrl: String,
    val liveClassLanguage: String,
    val liveClassXps: String,
    val liveClassDoneProgress: String,
    val liveClassThumbnail: String,
    val liveClassTiming :String,
    val liveClassDuration: String,
    val liveClassTitle: String
) {

}
