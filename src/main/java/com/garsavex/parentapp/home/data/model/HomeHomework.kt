/*
 * Holds one homework entry; every field is required and non-null.
 */
package com.garsavex.parentapp.home.data.model

data class HomeHomework(
    val id: Int,
    val homeworkIconUrl: String,
    val homeworkStatus: String,
    val homeworkTopic: String,
    val homeworkTitle: String
) {
}
