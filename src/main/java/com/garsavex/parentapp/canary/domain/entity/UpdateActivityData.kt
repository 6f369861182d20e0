/*
 * Holds five nullable vars; any can be reassigned or set to null after construction.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class UpdateActivityData(
    var contentType : String?,
    var activityType : String?,
    var subjectName : String?,
    var shellName : String?,
    var shellNumber : Int?
)
