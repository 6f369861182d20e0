/*
 * Reads the student from the arguments, observes the view model's journey and then asks it to
 * fetch. Each answer that carries data rewrites the title and rebuilds the list of levels.
 */
package journey

import ag.PassThroughBackFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.goals.model.GoalsCommonData
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.LeaderBoardViewModel

/**
 * My Journey, opened in the goals container: the student's (goalcommondata) current level and
 * earned XPs, then every level, from the server.
 */
class JourneyDetailsFragment : Fragment(), PassThroughBackFragment {

    /**
     * Koin resolves the view model lazily, on first use.
     */
    private val viewModel: LeaderBoardViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_leader_board_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments or a student nothing is observed or fetched, and the inflated layout
        // stays empty.
        val student = arguments?.getParcelable<GoalsCommonData>("goalcommondata")?.student ?: return
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.journey.observe(viewLifecycleOwner) { result ->
            val journey = result.data ?: return@observe
            // A result without data leaves what was already shown, and a null current level prints
            // as empty text.
            view.findViewById<TextView>(R.id.pageTitle)!!.text =
                getString(R.string.label_journey_earned, journey.currentLevel.orEmpty(), journey.earnedXps)
            val lines = view.findViewById<LinearLayout>(R.id.pageLines)!!
            // Clearing first means a later answer replaces the levels instead of appending a
            // second copy.
            lines.removeAllViews()
            for (level in journey.levels) {
                // One plain TextView is built in code per level, in the order the server gives.
                lines.addView(TextView(requireContext()).apply {
                    text = getString(R.string.level_label_journey, level.level, level.levelName)
                })
            }
        }
        viewModel.fetchJourney(student.getSaid())
    }
}
