/*
 * Gson-mapped academic calendar reply: the "data" array fills noticeModels, alongside success,
 * msg, forceupdate and updatedAt fields.
 */
package com.garsavex.parentapp.academiccalendar.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.base.ui.uimodel.NoContent

/**
 * noContent has no SerializedName, so Gson matches it by its own field name.
 */
data class AcademicCalenderResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val noticeModels: ArrayList<AcademicCalenderArray> = ArrayList(),
    @SerializedName("forceupdate")
    val update: Boolean = false,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?,
    val noContent: NoContent?
)
