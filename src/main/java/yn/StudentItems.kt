package yn

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.homequiz.ui.LanguageHelper
import com.garsavex.parentapp.model.Student
import com.google.gson.JsonParser
import network.ApiClient
import network.NoticesApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the notices and unit plan screens share: the pushed student's said for its year (from the
 * students stored on the device), the fetch whose answer the screen stores, and the list of what the
 * database then reads back (also when the fetch fails).
 */
object StudentItems {

    /** The said of the pushed student (its id and year), or null when the device holds no such row. */
    fun said(student: Student?): Int? = student?.let {
        Parent_database.getInstance().getStudentDataByAcadYearId(it.id, it.acadyrid.toString())?.said
    }

    fun api(): NoticesApi = ApiClient.create(NoticesApi::class.java)

    fun request(said: Int, acadyearid: Int) = mapOf("said" to said, "acadyearid" to acadyearid)

    fun <T> fetch(fragment: Fragment, call: Call<T>, store: (T) -> Unit, items: () -> List<String>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                response.body()?.let(store)
                show(fragment, items)
            }

            override fun onFailure(call: Call<T>, t: Throwable) = show(fragment, items)
        })
    }

    /** A stored text by language (JSON object) in the chosen language, else English. */
    fun text(stored: String?): String {
        val byLanguage = JsonParser.parseString(stored.orEmpty()).takeIf { it.isJsonObject }?.asJsonObject
        return (byLanguage?.get(LanguageHelper.currentLanguageId()) ?: byLanguage?.get("en"))?.asString.orEmpty()
    }

    /** Lists the items only while the screen has its view: an answer after leaving is stored, not listed. */
    private fun show(fragment: Fragment, items: () -> List<String>) {
        val list = fragment.view?.findViewById<LinearLayout>(R.id.itemsList) ?: return
        list.removeAllViews()
        items().forEach { item -> list.addView(TextView(list.context).apply { text = item }) }
    }
}
