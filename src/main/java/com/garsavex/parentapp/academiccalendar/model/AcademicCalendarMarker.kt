package com.garsavex.parentapp.academiccalendar.model

/**
 * Rows of the academic calendar list: a month header or an event.
 */
interface AcademicCalendarMarker
