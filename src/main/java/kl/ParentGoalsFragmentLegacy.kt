package kl

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.childdetails.views.ChildDetailsFormActivity
import base.FragmentBackHandler

/**
 * The goals screen of a logged-in parent who has no students yet: it leads to the child details form.
 */
class ParentGoalsFragmentLegacy : Fragment(R.layout.fragment_parent_goals_legacy), FragmentBackHandler {

    override fun shouldCloseOnBack(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.add_child).setOnClickListener {
            startActivity(
                Intent(requireContext(), ChildDetailsFormActivity::class.java)
                    .putExtra("from_screen", "Parent Goals")
            )
        }
    }
}
