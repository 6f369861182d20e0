/*
 * Holds a success flag, a message, a sync date and a mutable list of resource entries.
 */
package com.garsavex.parentapp.goals.model

data class GoalsDownloads(
    val success: Boolean,
    val msg: String,
    val sync_date: String,
    val data: ArrayList<ResourceData>
)
