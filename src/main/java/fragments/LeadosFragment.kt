/*
 * Shows the reward-coins count from the leados_count argument as the page title, reusing the
 * leaderboard page layout, and marks itself a PassThroughBackFragment.
 */
package fragments

import ag.PassThroughBackFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R

/**
 * The reward-coins page the leaderboard opens in the goals container: the count it was given.
 */
class LeadosFragment : Fragment(), PassThroughBackFragment {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_leader_board_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing count give an empty string, so the title still formats
        // instead of showing null.
        view.findViewById<TextView>(R.id.pageTitle)!!.text =
            getString(R.string.label_leados, arguments?.getString("leados_count").orEmpty())
    }
}
