/*
 * Hosts one fragment, chosen by name from the launching intent, below a toolbar driven by data
 * binding. Launcher.start copies the bundle into the intent extras, keeps the fragment in a
 * companion field and starts the activity. onCreate then sets the toolbar from the extras and
 * reads the fragment name. On first creation only, it asks FragmentFactory for the fragment and
 * adds it with all extras as its arguments.
 */
package com.garsavex.parentapp.base.ui.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseActivity
import base.DefaultFragment
import factory.FragmentFactory
import databinding.ActivityContainerBinding
import com.garsavex.parentapp.R.id as ViewIds

class ContainerActivity : BaseActivity() {

    companion object Launcher {
        private var pendingFragment: Fragment? = null

        fun start(packageContext: Context, fragment: Fragment, bundle: Bundle?) {
            val intent = Intent(packageContext, ContainerActivity::class.java)
            bundle?.let { intent.putExtras(it) }
            pendingFragment = fragment

            if (pendingFragment != null) {
                packageContext.startActivity(intent)
            }
        }
    }

    private var fragmentName: String? = null

    lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar()
        readFragmentName()
        if (savedInstanceState == null) {
            loadFragment()
        }

    }

    private fun configureToolbar() {
        intent.extras?.apply {
            // Missing keys fall back to false and to an empty title.
            binding.toolbarEnabled = getBoolean("isToolBarEnabled")
            binding.toolbarTitle = getString("toolbarTitle", "")
        }
    }

    private fun readFragmentName() {
        // With no extras at all the name stays null, and loadFragment passes an empty string to
        // the factory.
        fragmentName = intent.extras?.getString("fragment_to_load", DefaultFragment::class.java.canonicalName.orEmpty())
    }

    private fun loadFragment() {
        val fragment = FragmentFactory.create(fragmentName.orEmpty()).also {
            it.arguments = intent.extras
        }
        // The tag is the canonical name of the fragment's runtime class.
        supportFragmentManager.beginTransaction().add(ViewIds.container, fragment, fragment::class.java.canonicalName).commit()
    }
}
