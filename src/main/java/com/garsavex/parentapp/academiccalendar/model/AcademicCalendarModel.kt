/*
 * Holds one calendar event parsed from JSON by Gson, with wire keys mapped through the aliased
 * SerializedName; dates stay raw strings, and Serializable allows Java serialization.
 */
package com.garsavex.parentapp.academiccalendar.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

data class AcademicCalendarModel(
        @JsonKey("eventid") val eventId:Int=0,
        @JsonKey("typeid") val typeId:Int=0,
        val name:String? ="",
        @JsonKey("startdate") val startDate:String?=null,
        @JsonKey("enddate") val endDate:String?=null,
        @JsonKey("isactive") val isActive:Boolean=false,
        val typename:String? = null
): Serializable {

}
