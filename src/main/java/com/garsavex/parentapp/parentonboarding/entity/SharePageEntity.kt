/*
 * Holds the share page content as six strings, and as a BaseEntity it fits wherever that type is
 * expected.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep
import base.BaseEntity

@Keep
data class SharePageEntity(val schoolLogo: String,
                           val title:String,
                           val bgImage:String,
                           val icon:String,
                           val shareText:String,
                           val leadBadge:String):BaseEntity
