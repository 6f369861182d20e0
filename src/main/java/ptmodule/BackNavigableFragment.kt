package ptmodule

/** A practice-test screen that steps back by itself when back is pressed. */
interface BackNavigableFragment {
    fun navigateBack()
}
