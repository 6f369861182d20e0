/*
 * Groups tutorial image items with an optional header and a skippedAt string.
 */
package com.garsavex.parentapp.genie.domain.entity

data class ImageTutorialEntity(
    val imageTutorialItems: List<ImageTutorialsItem>?,
    val headerPage: HeaderPage?,
    val skippedAt: String?
)
