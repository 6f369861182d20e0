/*
 * Shows a star-students ranking with one tab per rank type. onViewCreated reads the arguments
 * newInstance stored, fills the level from the card data, adds the tabs unselected, registers the
 * tab listener and the ranks observer, and only then selects the starting tab, so that selection
 * triggers fetchRanks for its type. Each ranks result rebuilds the list and, when it has a self
 * rank, hands it to a hosting LeaderBoardContainerActivity.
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
import com.garsavex.parentapp.dashboard.domain.entity.CardDataEntity
import com.garsavex.parentapp.leaderboard.ui.LeaderBoardContainerActivity
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.LeaderBoardViewModel

/**
 * The star-students tab of the leaderboard: the student's level from the card, one tab per rank
 * type (this week, all time; the tab index picks the first one shown) with that ranking from the
 * server, and the student's own rank on the self rank card.
 */
class ProfileTabFragment : Fragment() {

    private val viewModel: LeaderBoardViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        // Reads 0 when the bundle has no id, since newInstance skips putting a null saId.
        val saId = arguments.getInt(KEY_SA_ID)
        val fromScreen = arguments.getString(KEY_FROM_SCREEN).orEmpty()
        arguments.getParcelable<CardDataEntity>(KEY_CARD_DATA)?.let {
            view.findViewById<TextView>(R.id.profileLevel)!!.text = getString(R.string.level_label_journey, it.levelNo, it.levelName)
        }
        val tabs = view.findViewById<TabLayout>(R.id.rankTypeTabs)!!
        for (label in RANK_TYPE_LABELS) {
            // Passing false leaves every tab unselected, so no fetch fires before the listener is
            // registered.
            tabs.addTab(tabs.newTab().setText(label), false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position indexes RANK_TYPES, in the same order as RANK_TYPE_LABELS: position
                // 0 fetches "weekly", position 1 "overall".
                viewModel.fetchRanks(saId, RANK_TYPES[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        viewModel.ranks.observe(viewLifecycleOwner) { result ->
            val page = result.data?.dataObject ?: return@observe
            val rankList = view.findViewById<LinearLayout>(R.id.rankList)!!
            // Clearing first makes a switch of tabs replace the ranking rather than append a
            // second one beneath it.
            rankList.removeAllViews()
            for (rank in page.ranks) {
                rankList.addView(TextView(requireContext()).apply {
                    text = getString(R.string.label_rank_row, rank.rank ?: 0, rank.name.orEmpty(), rank.point ?: 0L)
                })
            }
            page.selfRank?.let {
                (activity as? LeaderBoardContainerActivity)?.run {
                    bindSelfRank(it, fromScreen)
                    showSelfRankCard()
                }
            }
        }
        // Selecting last, once the listener and observer exist, makes this selection fetch the
        // first ranking; coerceIn clamps the stored index, so 5 becomes 1 and -1 becomes 0.
        tabs.getTabAt(arguments.getInt(KEY_TAB).coerceIn(0, RANK_TYPES.size - 1))?.select()
    }

    companion object {
        private const val KEY_SA_ID = "student_admission_id"
        private const val KEY_FROM_SCREEN = "fromScreen"
        private const val KEY_TAB = "initialTabIndex"
        private const val KEY_CARD_DATA = "goalcarddata"
        private val RANK_TYPES = listOf("weekly", "overall")
        private val RANK_TYPE_LABELS = listOf(R.string.label_rank_weekly, R.string.label_rank_overall)

        fun newInstance(saId: Int?, fromScreen: String, initialTabIndex: Int, cardData: CardDataEntity?): ProfileTabFragment =
            ProfileTabFragment().apply {
                arguments = Bundle().apply {
                    saId?.let { putInt(KEY_SA_ID, it) }
                    putString(KEY_FROM_SCREEN, fromScreen)
                    putInt(KEY_TAB, initialTabIndex)
                    putParcelable(KEY_CARD_DATA, cardData)
                }
            }
    }
}
