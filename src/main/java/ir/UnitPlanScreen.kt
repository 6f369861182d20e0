package ir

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
import yn.StudentItems

/**
 * The unit plan screen a notification opens in the goals container: shows the student it was opened for,
 * fetches and stores the student's units of the year and lists the stored ones (number, name, dates;
 * latest first); Back closes the screen.
 */
class UnitPlanScreen : Fragment(), FragmentBackHandler {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_push_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val student = arguments?.getParcelable<GoalsCommonData>("goalcommondata")?.student
        view.findViewById<TextView>(R.id.screenInfo)!!.text = getString(R.string.unit_plan_screen_info, student?.id ?: 0)
        val said = StudentItems.said(student) ?: return
        val year = student!!.acadyrid
        val database = Parent_database.getInstance()
        StudentItems.fetch(this, StudentItems.api().unitPlan(StudentItems.request(said, year)),
            { database.add_Unit_progress_Data_New(it.mediaResourceObject, said) }) {
            database.get_Unit_progress_Data(said, year).map {
                getString(R.string.unit_item, it.unitNo, StudentItems.text(it.unitName), it.startDate, it.endDate)
            }
        }
    }

    override fun shouldCloseOnBack(): Boolean = true
}
