package e4

/**
 * A tap on a day of the calendar grid: the date as d/m/yyyy and the title of the legend the day
 * belongs to (empty when none).
 */
interface DayClickListener {
    fun onDayClicked(date: String, title: String)
}
