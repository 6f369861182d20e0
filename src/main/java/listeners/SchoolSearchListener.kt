package listeners

import com.garsavex.parentapp.childdetails.models.SchoolNameData

/**
 * The school search screen as SchoolNamePresenter drives it.
 */
interface SchoolSearchListener {
    fun onSchoolSelectionChanged(data: SchoolNameData?, position: Int)
    fun onSchoolChosen(data: SchoolNameData?)
    fun clearSearch()
    fun showAddSchoolDialog()
    fun showLoading()
    fun hideLoading()
    fun onNavigateBack()
}
