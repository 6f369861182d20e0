/*
 * Hosts one practice-test fragment in a container, with an optional toolbar and a counter text.
 * onCreate inflates the layout and reads a RegularContainerConfig from the intent. It then shows
 * or hides the toolbar and adds the fragment the config names, passing the intent's extras to it
 * as arguments. createIntent packs the caller's bundle and the config into those extras, and back
 * presses from the system or the toolbar button are routed by the hosted fragment's type.
 */
package com.garsavex.parentapp.practicetest.ui.core

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import ptmodule.BackNavigableFragment
import ptmodule.ExitableFragment
import com.garsavex.parentapp.R

import com.garsavex.parentapp.base.ui.uimodel.RegularContainerConfig

import factory.FragmentFactory

import base.BaseActivity
import base.FragmentBackHandler

import bindings.ActivityPracticeTestContainerBinding

import textutil.TextFormatter

class PracticeTestContainerActivity : BaseActivity() {

    private lateinit var binding: ActivityPracticeTestContainerBinding
    /**
     * Null when the intent carries no config; the toolbar then stays hidden and the factory
     * receives an empty name.
     */
    private var config: RegularContainerConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeTestContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // loadConfig must run before initContent, which reads config for both the toolbar and the
        // fragment choice.
        loadConfig()
        initContent()
    }

    private fun loadConfig() {
        config = intent.extras?.getParcelable("PracticeTestContainerConfig")
    }

    private fun initContent() {
        if (config?.isToolbarEnabled == true) {
            setupToolbar()
        } else {
            binding.toolbar.visibility = View.GONE
        }

        // The whole extras bundle, config entry included, becomes the fragment's arguments; with
        // no extras, or with a fragment restored into the container, no fragment is added.
        intent.extras?.takeIf { supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null }?.apply {
            loadFragment(this)
        }
    }

    private fun loadFragment(bundle: Bundle) {
        // A missing config or fragmentToLoad becomes an empty string rather than null.
        val fragment = FragmentFactory.create(config?.fragmentToLoad.orEmpty())
        fragment.arguments = bundle
        addFragment(R.id.fragmentContainer, fragment, fragment::class.java.canonicalName, false)
    }

    fun animateCounter(current: Int, newValue: Int) {

        // Counts from current to newValue over two seconds and writes each animated integer into
        // the counter; for 3 to 7 it shows values such as 4, 5 and 6 on the way.
        val valueAnimator = ValueAnimator.ofInt(current, newValue)
        valueAnimator.duration = 2000L
        valueAnimator.addUpdateListener { animation ->
            binding.counter.text = animation.animatedValue.toString()
        }
        valueAnimator.start()
    }

    private fun setupToolbar() {
        config?.toolbarTitle?.let { setToolbarTitle(it) }
        binding.toolbar.visibility = View.VISIBLE
        binding.backButton.setOnClickListener(::onBackClicked)
    }

    fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    fun setToolbarBackground(background: Drawable?) {
        binding.toolbar.background = background
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = TextFormatter.format(title)
    }

    fun setCounter(value: Int) {
        binding.counter.text = value.toString()
    }

    fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        // ExitableFragment is checked first, so a fragment that is also a BackNavigableFragment
        // takes the exit path; for BackNavigableFragment the activity never calls the default back
        // itself.
        when (fragment) {
            is ExitableFragment -> {
                showToolbar()
                super.onBackPressed()
            }
            is BackNavigableFragment -> fragment.navigateBack()
            else -> {
                // Default back handling runs only when handleBackPress returns true.
                if ((fragment as FragmentBackHandler).handleBackPress()) super.onBackPressed()
            }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    companion object {
        fun createIntent(
            context: Context,
            bundle: Bundle,
            config: RegularContainerConfig
        ): Intent =
            Intent(context, PracticeTestContainerActivity::class.java).apply {
                // The caller's bundle goes in first, so any bundle entry under the config key is
                // overwritten by the config.
                putExtras(bundle)
                putExtra("PracticeTestContainerConfig", config)
            }
    }
}
