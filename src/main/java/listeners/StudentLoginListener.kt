package listeners

/**
 * The report screen as its presenter sees it: it opens the report page with the one-time login
 * code the server issued, or shows the message of a refusal.
 */
interface StudentLoginListener {
    fun openStudentLogin(code: String?, seq: Int?)

    fun showMessage(message: String)

    fun onIndexSelected(selectedPosition: Int)
}
