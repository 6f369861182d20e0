/*
 * Wraps a nullable list of TutorialVersion entries.
 */
package com.garsavex.parentapp.auth.data.model

data class TutorialVersions(
    val tutorialVersion: List<TutorialVersion>?
)
