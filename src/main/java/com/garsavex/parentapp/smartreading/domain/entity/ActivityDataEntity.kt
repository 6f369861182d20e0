/*
 * Mostly mutable record of one activity's details, identifiers, XP, completion state and
 * attachments, plus optional uploads, cookies and dialog text.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization of this record fails unless each nested object it holds is serializable too.
 */
@Keep
data class ActivityDataEntity(
    var title:String,
    var toolbarTxt:String,
    var storyId:Int,
    var activityId:Int,
    var activityCode:String,
    var sectionId:Int,
    var description:String,
    var xps:Int,
    var isCompleted: Boolean,
    var sectionCTA:String?,
    var attachments:List<HwResourcesEntity>,
    var uploads:List<UploadsEntity>?,
    var cookies:Cookies?,
    var pendingMsg:String,
    val dialogTxt:DialogTxtEntity?,
    val storyTitle:String,
    val activityTitle:String,
    val activityGroup:String
):Serializable
