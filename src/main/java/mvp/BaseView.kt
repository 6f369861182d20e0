package mvp

/**
 * What every presenter's view can do: show and hide its loading state.
 */
interface BaseView {
    fun showLoading()

    fun hideLoading()
}
