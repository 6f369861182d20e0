/*
 * Describes one tutorial by id, name and type, all non-null strings.
 */
package com.garsavex.parentapp.auth.data.model

data class TutorialVersion(
    val tutId: String,
    val tutName: String,
    val tutType: String
)
