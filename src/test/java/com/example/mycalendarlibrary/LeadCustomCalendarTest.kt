/*
 * Builds a LeadCustomCalendar in Robolectric, gives it data with a holiday legend and a today
 * date, and checks the December header, the grid size and the hidden right arrow. It then taps a
 * day, today and the left arrow. It records every CalendarCallback call as a string so that both
 * their order and their arguments can be compared in one assertion.
 */
package com.example.mycalendarlibrary

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The calendar view: month grid, month navigation within the limits, today and day taps. */
@RunWith(RobolectricTestRunner::class)
class LeadCustomCalendarTest {

    @Test
    fun gridNavigationAndTapsReachTheCallback() {
        val calendar = LeadCustomCalendar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val calls = mutableListOf<String>()
        // Each callback appends a line to calls, so the final assertion checks both which
        // callbacks fired and their order.
        calendar.setCalendarClickListener(object : LeadCustomCalendar.CalendarCallback {
            override fun onDateSelected(position: String, title: String) { calls += "day $position $title" }
            override fun onNextMonth(month: String, year: String) { calls += "next $month/$year" }
            override fun onPreviousMonth(month: String, year: String) { calls += "previous $month/$year" }
            override fun onTodayPressed(todayDate: String) { calls += "today $todayDate" }
        })
        // The month 11 with year 2025 shows as "December 2025" below, so months go in as 0-based
        // indices; the callbacks report them 1-based, as "15/12/2025".
        val today = LeadCustomCalendar.CalendarDate(null, null, null, 15, 11, 2025)
        val holiday = LeadCustomCalendar.Legends("Holiday", 1, "#FFCDD2", "#B71C1C", listOf(25))
        calendar.setCalendarData(LeadCustomCalendar.LeadCalendarData(1, 5, 2025, 31, 11, 2025, listOf(holiday), today))
        // Measuring and laying out at 700 by 1400 makes the RecyclerView create its item views,
        // without which findViewHolderForAdapterPosition would find nothing to click.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 700, 1400)

        assertEquals("December 2025", calendar.requireViewById<TextView>(R.id.month_year).text.toString())
        // December 2025 starts on a Monday: one blank cell, then 31 days
        val grid = calendar.requireViewById<RecyclerView>(R.id.calendar_recycler_view)
        // 32 is the one blank cell plus December's 31 days.
        assertEquals(32, grid.adapter!!.itemCount)
        // the end month: no further month to go to
        assertEquals(View.INVISIBLE, calendar.requireViewById<View>(R.id.right_arrow).visibility)

        // With one blank cell first, position 25 is day 25, the holiday legend's day, hence "day
        // 25/12/2025 Holiday".
        grid.findViewHolderForAdapterPosition(25)!!.itemView.performClick()
        calendar.requireViewById<View>(R.id.today).performClick()
        calendar.requireViewById<View>(R.id.left_arrow).performClick()
        // Idling the main looper runs work posted by the clicks before the header and calls are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("November 2025", calendar.requireViewById<TextView>(R.id.month_year).text.toString())
        // The left arrow reports the month it moves to, November, as 1-based month 11 of 2025.
        assertEquals(listOf("day 25/12/2025 Holiday", "today 15/12/2025", "previous 11/2025"), calls)
    }
}
