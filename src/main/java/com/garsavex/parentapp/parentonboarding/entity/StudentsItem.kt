/*
 * Holds one student as six text fields plus a numeric saId, and equal field values make two items
 * equal.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class StudentsItem(val regularClass:String,
                    val gender:String,
                    val school:String,
                    val name:String,
                    val elgaClass:String,
                    val saId:Int,
                    val bgColor:String)
