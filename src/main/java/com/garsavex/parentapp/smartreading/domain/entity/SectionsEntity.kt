/*
 * Holds one section's identifiers, XP value, display settings, completion and lock flags, and
 * activity links, all fixed at construction.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SectionsEntity(
    val sectionId: Int,
    val sectionName: String,
    val sectionCode: String,
    val xps: Int,
    val icon: String,
    val isCompleted: Boolean,
    val isLocked: Boolean,
    val activityCode: String,
    val activityLinks: List<String>,
    val activityId:Int,
    val sectionBgColor:String,
    val lastAttemptedQuesSeq:Int,
    val irBaseUrl:String,
    val activityGroup:String,
    val orientation:String
) :Serializable
