package ir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import base.FragmentBackHandler
import com.garsavex.parentapp.R
import com.garsavex.parentapp.goals.model.GoalsCommonData

/**
 * The unit plan screen a notification opens in the goals container: shows the student it was opened for;
 * Back closes the screen.
 */
class UnitPlanScreen : Fragment(), FragmentBackHandler {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_push_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val student = arguments?.getParcelable<GoalsCommonData>("goalcommondata")?.student
        view.findViewById<TextView>(R.id.screenInfo)!!.text = getString(R.string.unit_plan_screen_info, student?.id ?: 0)
    }

    override fun shouldCloseOnBack(): Boolean = true
}
