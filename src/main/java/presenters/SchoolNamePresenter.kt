package presenters

import android.view.View
import com.garsavex.parentapp.R
import com.garsavex.parentapp.childdetails.models.SchoolNameData
import com.garsavex.parentapp.childdetails.models.SchoolNameResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import listeners.SchoolSearchListener
import network.ApiClient
import network.ChildDetailsApi
import java.io.IOException

/**
 * Searches schools by name on the server, keeps the one the user picked and routes the screen's
 * clicks (back, add school, submit, clear) to it.
 */
class SchoolNamePresenter : View.OnClickListener {
    private var listener: SchoolSearchListener? = null
    private var selected: SchoolNameData? = null

    fun attachView(listener: SchoolSearchListener) {
        this.listener = listener
    }

    /** The server's answer for the query, fetched off the main thread. */
    fun search(query: String): Observable<SchoolNameResponse> =
        Observable.fromCallable {
            val response = ApiClient.create(ChildDetailsApi::class.java)
                .searchSchools(mapOf("query" to query)).execute()
            response.body() ?: throw IOException("school search: server answered ${response.code()}")
        }.subscribeOn(Schedulers.io())

    /** Marks the school as the only one selected; null with View.NO_ID clears the choice. */
    fun select(data: SchoolNameData?, position: Int) {
        selected?.isSelected = false
        data?.isSelected = true
        selected = data
        listener?.onSchoolSelectionChanged(data, position)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> listener?.onNavigateBack()
            R.id.clAddSchool -> listener?.showAddSchoolDialog()
            R.id.btnSubmit -> listener?.onSchoolChosen(selected)
            R.id.ivClear -> listener?.clearSearch()
        }
    }
}
