package yn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import base.FragmentBackHandler
import com.garsavex.parentapp.R
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData

/**
 * The notices screen a notification opens in the goals container: shows the student it was opened
 * for, fetches and stores the student's notices of the year and lists the stored ones (title, date,
 * text; newest first); Back closes the screen.
 */
class NoticesScreen : Fragment(), FragmentBackHandler {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_push_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val student = arguments?.getParcelable<GoalsCommonData>("goalcommondata")?.student
        view.findViewById<TextView>(R.id.screenInfo)!!.text = getString(R.string.notices_screen_info, student?.id ?: 0)
        val said = StudentItems.said(student) ?: return
        val year = student!!.acadyrid
        val database = Parent_database.getInstance()
        StudentItems.fetch(this, StudentItems.api().notices(StudentItems.request(said, year)),
            { database.addNoticeData(ArrayList(it.data), said) }) {
            database.get_Notice_Data(said, year).map {
                getString(R.string.notice_item, StudentItems.text(it.title), it.publisheddate, StudentItems.text(it.content))
            }
        }
    }

    override fun shouldCloseOnBack(): Boolean = true
}
