/*
 * One reward entry with an optional link and code; isLocked defaults to false and xps to 0.
 */
package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

@Keep
data class Reward(
    val description: String?=null,
    val imageUrl: String?=null,
    val isLocked: Boolean = false,
    val redirectUrl: String?=null,
    val title: String?=null,
    val code:String?=null,
    val xps: Int=0
)
