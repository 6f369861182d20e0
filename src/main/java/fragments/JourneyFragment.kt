package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.leaderboard.model.MyJourneyModel

/**
 * One level of the student's journey, opened from the leaderboard: the requested level of the
 * journeyData argument with its XP range and how many other students are on it.
 */
class JourneyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_leader_board_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val journey = requireArguments().getParcelable<MyJourneyModel>("journeyData") ?: return
        val level = journey.levels.firstOrNull { it.level == requireArguments().getInt("requestedLevel") } ?: return
        view.findViewById<TextView>(R.id.pageTitle)!!.text = getString(R.string.level_label_journey, level.level, level.levelName)
        view.findViewById<LinearLayout>(R.id.pageLines)!!.addView(TextView(requireContext()).apply {
            text = getString(R.string.label_level_details, level.minRequiredXps, level.maxRequiredXps, level.otherStudents.orEmpty())
        })
    }
}
