/*
 * Holds one story's image, id, type and viewed state; the liked flag and both counts may be null.
 */
package com.garsavex.parentapp.tod.ui.uimodel

data class Thoughts(
    val imageURL: String,
    val storyId: String,
    val type: String,
    val hasViewed: Boolean,
    val hasLiked: Boolean?  ,
    val viewsCount: String?,
    val likesCount: String?
)
