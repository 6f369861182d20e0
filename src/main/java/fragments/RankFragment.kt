/*
 * Lists a student's journey levels and reports the student's overall rank. onViewCreated wires the
 * My Journey button and two observers, then requests the journey and the "overall" ranks for the
 * admission id from the arguments. Each journey result rebuilds the level list, every row
 * reporting its level through Listener, and with isLevelTwo the current level is reported once by
 * itself. The self rank from the ranks result goes to a hosting LeaderBoardContainerActivity,
 * which shows its journey rank card.
 */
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
import com.garsavex.parentapp.leaderboard.ui.LeaderBoardContainerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.LeaderBoardViewModel

/**
 * The leaderboard's first page and its journey tab: the student's levels from the server (a level
 * opens that level's page), the My Journey button, and the student's own overall rank on the
 * journey rank card. With isLevelTwo the current level's page opens as soon as the journey is known.
 */
class RankFragment : Fragment() {

    interface Listener {
        fun onJourneyLevelClicked(
            stageJourneyDetails: MyJourneyModel,
            saId: Int,
            previousScreen: String,
            clickedLevel: Int,
            currentLevelName: String
        )

        fun openMyJourney()
    }

    private val viewModel: LeaderBoardViewModel by viewModel()
    /**
     * Set by the host through setListener; until then the button and level rows do nothing when
     * tapped.
     */
    private var listener: Listener? = null
    /**
     * Kept on the fragment rather than the view, so later journey results, including those after
     * the view is recreated, don't report the current level again.
     */
    private var levelOpened = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_rank, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val saId = requireArguments().getInt(KEY_SA_ID)
        val fromScreen = requireArguments().getString(KEY_FROM_SCREEN).orEmpty()
        view.findViewById<View>(R.id.myJourneyButton)!!.setOnClickListener { listener?.openMyJourney() }
        viewModel.journey.observe(viewLifecycleOwner) { result ->
            val journey = result.data ?: return@observe
            val levelList = view.findViewById<LinearLayout>(R.id.levelList)!!
            // Removing the old rows first makes each journey result replace the list rather than
            // add to it.
            levelList.removeAllViews()
            for (level in journey.levels) {
                levelList.addView(TextView(requireContext()).apply {
                    text = getString(R.string.level_label_journey, level.level, level.levelName)
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        listener?.onJourneyLevelClicked(journey, saId, fromScreen, level.level, journey.currentLevel.orEmpty())
                    }
                })
            }
            if (requireArguments().getBoolean(KEY_LEVEL_TWO) && !levelOpened) {
                levelOpened = true
                // Reports currentLevelId rather than a row's level number; both paths pass the
                // current level name, empty when absent.
                listener?.onJourneyLevelClicked(journey, saId, fromScreen, journey.currentLevelId, journey.currentLevel.orEmpty())
            }
        }
        viewModel.ranks.observe(viewLifecycleOwner) { result ->
            val selfRank = result.data?.dataObject?.selfRank ?: return@observe
            (activity as? LeaderBoardContainerActivity)?.run {
                bindSelfRank(selfRank, fromScreen)
                showJourneyRankCard()
            }
        }
        // The observers are registered before these requests, so both results reach the page; the
        // id is 0 when newInstance was given null.
        viewModel.fetchJourney(saId)
        viewModel.fetchRanks(saId, "overall")
    }

    companion object {
        private const val KEY_SA_ID = "student_admission_id"
        private const val KEY_FROM_SCREEN = "fromScreen"
        private const val KEY_LEVEL_TWO = "isLevelTwo"

        fun newInstance(saId: Int?, fromScreen: String, isLevelTwo: Boolean): RankFragment = RankFragment().apply {
            arguments = Bundle().apply {
                saId?.let { putInt(KEY_SA_ID, it) }
                putString(KEY_FROM_SCREEN, fromScreen)
                putBoolean(KEY_LEVEL_TWO, isLevelTwo)
            }
        }
    }
}
