package listeners

/**
 * The report screen as its presenter sees it: it opens the report page with the one-time login
 * code the server issued.
 */
interface StudentLoginListener {
    fun openStudentLogin(code: String?, seq: Int?)

    fun onIndexSelected(selectedPosition: Int)
}
