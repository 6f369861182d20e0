package com.example.mycalendarlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R
import e4.CalendarAdapter
import e4.DayClickListener
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class LeadCustomCalendar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), DayClickListener {

    // Calendar and date-related variables
    private var calendar: Calendar
    private var displayYear = 0
    private var displayMonth = 0
    private var selectedDay = 0

    // Current date values
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0

    // Root view for layout
    private lateinit var rootView: View

    // UI components
    private lateinit var calendarAdapter: CalendarAdapter
    private var gridLayoutManager: GridLayoutManager? = null
    private val days: ArrayList<Int> = ArrayList() // List to hold days of the month
    private lateinit var leftArrow: ImageView
    private lateinit var rightArrow: ImageView
    private lateinit var todayBtn: TextView

    // Data
    private var calendarData: LeadCalendarData? = null
    private lateinit var todayDate: String

    // Callback interface
    private var calendarCallback: CalendarCallback? = null

    // Flag to track if the calendar data has been applied
    private var dataApplied = false  // Check if the calendarData has already been applied once

    init {
        calendar = Calendar.getInstance()

        // Initialize dates
        displayYear = calendar.get(Calendar.YEAR)
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        displayMonth = calendar.get(Calendar.MONTH)

        currentYear = calendar.get(Calendar.YEAR)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        currentMonth = calendar.get(Calendar.MONTH)

        initViews() // Initialize views and listeners
        invalidate() // Redraw the view
    }

    // Update selected date and refresh UI
    private fun updateSelectedDate(day: Int?, month: Int?, year: Int?) {

        this.displayYear = year ?: calendar.get(Calendar.YEAR)
        this.selectedDay = day ?: calendar.get(Calendar.DAY_OF_MONTH)
        this.displayMonth = month ?: calendar.get(Calendar.MONTH)
        todayDate = "$selectedDay/${displayMonth + 1}/$displayYear"
        populateDays()
        updateAdapter(selectedDay)
    }

    // Get month name in English
    private fun getMonthName(month: Int): String {
        val dfs = DateFormatSymbols(Locale.ENGLISH) // You can use Locale.getDefault() for default locale
        // The month index is 0-based (0 = January) and must be 0..11.
        return dfs.months[month]
    }

    // Set up RecyclerView with adapter and layout manager
    private fun setupRecyclerView() {
        // The grid has seven columns, one per weekday, matching the leading-zero padding in
        // populateDays.
        gridLayoutManager = GridLayoutManager(this.context, 7)
        val calendarRecyclerView = rootView.findViewById<RecyclerView>(R.id.calendar_recycler_view)!!
        calendarAdapter = CalendarAdapter(
            displayYear, displayMonth, selectedDay, currentYear, currentMonth, currentDay,
            days, this
        )
        calendarRecyclerView.layoutManager = gridLayoutManager
        calendarRecyclerView.adapter = calendarAdapter
    }

    // Initialize views and set up listeners
    private fun initViews() {
        // Inflating into this view must happen before populateDays, which looks up month_year in
        // rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_main_calendar, this)
        setupRecyclerView() // Set up the RecyclerView
        populateDays() // Populate initial days

        // Set up navigation arrows and today button
        leftArrow = rootView.findViewById<ImageView>(R.id.left_arrow)!!
        rightArrow = rootView.findViewById<ImageView>(R.id.right_arrow)!!
        todayBtn = rootView.findViewById<TextView>(R.id.today)!!

        rightArrow.setOnClickListener { onNextMonthClick(this, it) }
        leftArrow.setOnClickListener { onPreviousMonthClick(this, it) }
        todayBtn.setOnClickListener { onTodayClick(this, it) }
    }

    // Handle next month navigation
    private fun onNextMonthClick(calendarView: LeadCustomCalendar, view: View) {
        // Moving forward past December wraps to January of the next year.
        if (11 == calendarView.displayMonth) {
            calendarView.displayYear++
            calendarView.displayMonth = 0
        } else {
            calendarView.displayMonth++
        }
        // Legend data is cleared on every month change, so the adapter gets no calendarData until
        // setCalendarData is called again. Passing 0 as the day leaves no cell selected, because
        // real days start at 1.
        calendarView.calendarData = null
        calendarView.populateDays()
        calendarView.updateAdapter(0)

        // Months are kept 0-based internally, so callbacks and todayDate add 1. December is 11
        // here and "12" to the caller.
        calendarView.calendarCallback?.onNextMonth((calendarView.displayMonth + 1).toString(), calendarView.displayYear.toString())
        calendarView.updateArrowVisibility()
    }

    // Handle previous month navigation
    private fun onPreviousMonthClick(calendarView: LeadCustomCalendar, view: View) {
        // Moving back past January wraps to December of the previous year.
        if (calendarView.displayMonth == 0) {
            calendarView.displayYear--
            calendarView.displayMonth = 11
        } else {
            calendarView.displayMonth--
        }

        calendarView.calendarData = null
        calendarView.populateDays()
        calendarView.updateAdapter(0)
        calendarView.calendarCallback?.onPreviousMonth((calendarView.displayMonth + 1).toString(), calendarView.displayYear.toString())
        calendarView.updateArrowVisibility()
    }

    // Handle today button click
    private fun onTodayClick(calendarView: LeadCustomCalendar, view: View) {
        // Without calendarData, or with null fields, each value falls back to the calendar
        // instance. That instance was read once at construction.
        val selectedDate = calendarView.calendarData?.selectedCalendarDate
        calendarView.updateSelectedDate(
            selectedDate?.currentDay,
            selectedDate?.currentMonth,
            selectedDate?.currentYear
        )
        calendarView.calendarCallback?.onTodayPressed(calendarView.todayDate)
    }

    // Initialize dates based on provided values or current date
    private fun initDates(day: Int?, month: Int?, year: Int?) {
        this.displayYear = year ?: calendar.get(Calendar.YEAR)
        this.selectedDay = day ?: calendar.get(Calendar.DAY_OF_MONTH)
        this.displayMonth = month ?: calendar.get(Calendar.MONTH)
        // The "current" values follow the given date, so the adapter's today marker is the
        // supplied date rather than the device date.
        this.currentYear = this.displayYear
        this.currentMonth = this.displayMonth
        this.currentDay = this.selectedDay
    }

    // Update the calendar adapter with new data
    private fun updateAdapter(day: Int) {
        calendarAdapter.updateData(
            displayYear, displayMonth, day,
            currentYear, currentMonth, currentDay, days, calendarData
        )
    }

    // Populate days for the current month
    private fun populateDays() {
        rootView.findViewById<TextView>(R.id.month_year)!!.text = "${getMonthName(displayMonth)} " + "$displayYear"
        val gcal = GregorianCalendar(Locale.ENGLISH)
        gcal.set(Calendar.YEAR, displayYear)
        gcal.set(Calendar.MONTH, displayMonth)
        // Day 1 must be set so that DAY_OF_WEEK below refers to the first of the month. All three
        // fields are set before any field is read.
        gcal.set(Calendar.DAY_OF_MONTH, 1)
        days.clear() // Clear existing days
        val startDay: Int = 1
        val numberOfDays = gcal.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in startDay..numberOfDays) {
            days.add(i) // Add each day to the list
        }

        // Add empty days for calendar alignment
        if (gcal.get(Calendar.DAY_OF_WEEK) > 1) {
            for (i in 0..<(gcal.get(Calendar.DAY_OF_WEEK) - 1)) {
                days.add(i, 0) // Add zero for empty days
            }
        }
    }

    // Update visibility of navigation arrows based on current display
    private fun updateArrowVisibility() {
        calendarData?.let { data ->
            if (displayYear == data.startYear && displayMonth <= (data.startMonth ?: 0)) {
                leftArrow.visibility = INVISIBLE
            } else {
                leftArrow.visibility = VISIBLE
            }

            // Update right arrow visibility
            if (displayYear == data.endYear && displayMonth >= data.endMonth) {
                rightArrow.visibility = INVISIBLE
            } else {
                rightArrow.visibility = VISIBLE
            }
        }
    }

    // Handle day click events
    override fun onDayClicked(date: String, title: String) {
        // Click events from the adapter are forwarded unchanged to the registered callback, if
        // any.
        calendarCallback?.onDateSelected(date, title)
    }

    // Data classes for calendar data
    data class CalendarDate(
        val selectedDay: Int?,
        val selectedMonth: Int?,
        val selectedYear: Int?,
        val currentDay: Int?,
        val currentMonth: Int?,
        val currentYear: Int?
    )

    // Legend entry describing a group of highlighted days
    data class Legends(
        val title: String?,
        val count: Int?,
        val colorCode: String?,
        val textColorCode: String?,
        val days: List<Int>,
    )

    data class LeadCalendarData(
        val startDay: Int?,
        val startMonth: Int?,
        val startYear: Int?,
        val endDay: Int,
        val endMonth: Int,
        val endYear: Int,
        val legends: List<Legends>,
        val selectedCalendarDate: CalendarDate?,

        )

    // Function to set the callback for calendar click events
    fun setCalendarClickListener(callback: CalendarCallback) {
        /**
         * Only the first callback is kept; later calls are ignored.
         */
        if (calendarCallback == null) {
            this.calendarCallback = callback // Assign callback if not already set
        }
    }

    // Function to set the initial data of the calendar
    fun setCalendarData(data: LeadCalendarData) {
        this.calendarData = data
        // Dates are taken from the data only on the first call. Later calls refresh legends,
        // arrows and the adapter but keep the displayed month and selection. Each selected field
        // falls back to its matching current field.
        if (!dataApplied) {
            val selectedDate = data.selectedCalendarDate
            initDates(
                selectedDate?.selectedDay ?: selectedDate?.currentDay,
                selectedDate?.selectedMonth ?: selectedDate?.currentMonth,
                selectedDate?.selectedYear ?: selectedDate?.currentYear
            )
            dataApplied = true
            populateDays()
        }
        updateArrowVisibility()
        updateAdapter(selectedDay)
    }

    // Interface for handling calendar interactions
    interface CalendarCallback {
        fun onDateSelected(position: String, title: String)
        fun onNextMonth(month: String, year: String)
        fun onPreviousMonth(month: String, year: String)
        fun onTodayPressed(todayDate: String)
    }
}
