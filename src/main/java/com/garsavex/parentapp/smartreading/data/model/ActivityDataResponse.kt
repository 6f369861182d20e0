/*
 * Holds one reading activity's fields, such as story and activity ids, xps and a completion flag,
 * with attachments, uploads, cookies and dialog text nested as further models.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class ActivityDataResponse(
    var title: String?,
    var toolbarTxt: String?,
    var storyId: Int,
    var activityId: Int,
    var activityCode: String,
    var sectionId: Int?,
    var description: String?,
    var xps: Int,
    var isCompleted: Boolean,
    var sectionCTA: String?,
    var attachments: List<HwResourcesResponse>?,
    var uploads: List<UploadsResponse>?,
    var cookies: Cookies?,
    var pendingMsg: String?,
    val dialogTxt: DialogTxtResponse?,
    val storyTitle: String?,
    val activityTitle: String?,
    val activityGroup: String?,
)
