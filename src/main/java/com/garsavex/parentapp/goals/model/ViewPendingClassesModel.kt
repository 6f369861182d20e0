/*
 * Holds a server reply with a success flag, optional code and sequence, and a message.
 */
package com.garsavex.parentapp.goals.model

data class ViewPendingClassesModel(
    val success:Boolean,
    val code:String?,
    val seq:Int?,
    val msg:String
)
