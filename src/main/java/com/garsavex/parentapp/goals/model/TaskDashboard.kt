/*
 * Mutable record of one task: its id, optional title, time and type, a numeric subtype and a
 * completion flag.
 */
package com.garsavex.parentapp.goals.model

data class TaskDashboard(
    var id: Int,
    var title: String?,
    var time: String?,
    var type: String?,
    var subType: Int,
    var isTaskCompleted: Boolean
)
