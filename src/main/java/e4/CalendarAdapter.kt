/*
 * Renders one month's day cells for a RecyclerView grid from a list of day numbers. updateData
 * replaces all dates, the day list and the legend data at once, then redraws every cell. Each bind
 * resets the recycled cell, then layers legend colours, bold for today and the selected-day fill,
 * and a tap passes the date and legend title to the DayClickListener.
 */
package e4

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.mycalendarlibrary.LeadCustomCalendar.LeadCalendarData
import com.garsavex.parentapp.R

/**
 * The day cells of the calendar's month grid: 0 is a blank before the 1st; today is bold, the
 * selected day is filled, and days of a legend take its colours. A tap on a day reports it.
 */
class CalendarAdapter(
    private var year: Int,
    private var month: Int,
    private var selectedDay: Int,
    private var currentYear: Int,
    private var currentMonth: Int,
    private var currentDay: Int,
    private var days: ArrayList<Int>,
    private val listener: DayClickListener
) : RecyclerView.Adapter<CalendarAdapter.DayHolder>() {

    /**
     * Null until updateData supplies it, so an adapter built only from the constructor shows no
     * legend colours.
     */
    private var calendarData: LeadCalendarData? = null

    class DayHolder(val day: TextView) : RecyclerView.ViewHolder(day)

    fun updateData(
        year: Int, month: Int, selectedDay: Int,
        currentYear: Int, currentMonth: Int, currentDay: Int,
        days: ArrayList<Int>, calendarData: LeadCalendarData?
    ) {
        this.year = year
        this.month = month
        this.selectedDay = selectedDay
        this.currentYear = currentYear
        this.currentMonth = currentMonth
        this.currentDay = currentDay
        this.days = days
        this.calendarData = calendarData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day, parent, false) as TextView)

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val cell = holder.day
        val day = days[position]
        // Recycled holders keep the previous cell's listener, background, colour and typeface;
        // resetting them first stops a blank or plain day from inheriting another day's look.
        cell.setOnClickListener(null)
        cell.background = null
        cell.setTextColor(Color.DKGRAY)
        cell.typeface = Typeface.DEFAULT
        if (day == 0) {
            cell.text = ""
            return
        }
        cell.text = day.toString()
        val legend = calendarData?.legends?.firstOrNull { day in it.days }
        legend?.colorCode?.let { cell.setBackgroundColor(Color.parseColor(it)) }
        legend?.textColorCode?.let { cell.setTextColor(Color.parseColor(it)) }
        if (day == currentDay && month == currentMonth && year == currentYear) {
            cell.typeface = Typeface.DEFAULT_BOLD
        }
        // Checked after the legend, so the selected day's primary fill and white text override any
        // legend colours, while bold from today remains.
        if (day == selectedDay) {
            cell.setBackgroundColor(ContextCompat.getColor(cell.context, R.color.colorPrimary))
            cell.setTextColor(Color.WHITE)
        }
        // The date adds 1 to month: day 5 with month 0 and year y gives "5/1/y"; with no matching
        // legend the title is an empty string.
        cell.setOnClickListener { listener.onDayClicked("$day/${month + 1}/$year", legend?.title.orEmpty()) }
    }
}
