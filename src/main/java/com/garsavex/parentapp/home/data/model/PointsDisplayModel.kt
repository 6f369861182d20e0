package com.garsavex.parentapp.home.data.model

/**
 * This class used to get vital data of the point block to display.
 */
data class PointsDisplayModel(
    val color: String?,
    val text: Int?
)
