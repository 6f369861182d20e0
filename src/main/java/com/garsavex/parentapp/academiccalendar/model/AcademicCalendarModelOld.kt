/*
 * Mutable Serializable event record with the same fields as the JSON event model, minus the active
 * flag and wire-key annotations.
 */
package com.garsavex.parentapp.academiccalendar.model

import java.io.Serializable

data class AcademicCalendarModelOld(
        var eventId:Int=0,
        var typeId:Int=0,
        var name:String?=null,
        var startDate:String?=null,
        var endDate:String?=null,
        var typename:String?=null
): Serializable{
}
