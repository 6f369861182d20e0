/*
 * Top-level Gson payload pairing an academic year id with its event list, read from the "cal" key.
 */
package com.garsavex.parentapp.academiccalendar.model

import com.google.gson.annotations.SerializedName as JsonKey

data class AcademicCalenderArray(
	@JsonKey("acadyearid") val acadYearId:Int=0,
	@JsonKey("cal") val homeworkModels: ArrayList<AcademicCalendarModel> = arrayListOf()
)
