/*
 * Hosts one fragment picked by a RegularContainerConfig carried in the launch intent. createIntent
 * stores the caller's bundle plus the config under "LrContainerConfig"; onCreate inflates the
 * layout, reads the config, then shows or hides the toolbar and loads the fragment. Toolbar and
 * system back both end in onBackPressed, which defers to that fragment.
 */
package com.garsavex.parentapp.learningresource.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.garsavex.parentapp.base.ui.uimodel.RegularContainerConfig

import base.BaseActivity
import base.FragmentBackHandler

import container.ContainerIds
import factory.FragmentFactory

import textutil.TextFormatter as TitleFormatter

import learningresourcebinding.ActivityLearningResourceContainerBinding as LearningResourceContainerBinding

class LearningResourceContainerActivity : BaseActivity() {

    private var containerConfig: RegularContainerConfig? = null
    private lateinit var binding: LearningResourceContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearningResourceContainerBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The config must be loaded before setupContent, which reads it to choose the toolbar
        // state and the fragment.
        loadConfig()
        setupContent()
    }

    private fun loadConfig() {
        containerConfig =
            intent.extras?.getParcelable<RegularContainerConfig>("LrContainerConfig")
    }

    private fun setupToolbar() {
        containerConfig?.toolbarTitle?.let { setToolbarTitle(it) }
        showToolbar()

        // The toolbar button routes through onBackPressed, so it gets the same fragment check as
        // system back.
        binding.backButton.setOnClickListener { onBackClicked() }
    }

    private fun setupContent() {
        // A null config and a null isToolbarEnabled both count as disabled, so the toolbar is
        // hidden.
        if (containerConfig?.isToolbarEnabled == true) setupToolbar() else hideToolbar()
        intent.extras?.let {
            loadFragment(it)
        }
    }

    private fun loadFragment(bundle: Bundle) {
        val fragment: Fragment = FragmentFactory.create(containerConfig?.fragmentToLoad ?: "")
        fragment.apply {
            // The fragment receives the whole extras bundle, holding the caller's values and the
            // config itself.
            arguments = bundle
            replaceFragment(
                ContainerIds.CONTAINER,
                this,
                javaClass.canonicalName,
                false
            )
        }
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = TitleFormatter.format(title)
    }

    private fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }

    private fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    // The loaded fragment decides whether the activity handles the back press
    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentById(
            ContainerIds.CONTAINER
        )
        // With no fragment in the container the press is ignored; super runs only when
        // consumesBackPress returns true.
        if (f != null && (f as FragmentBackHandler).consumesBackPress()) {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Creates an intent carrying the extras of the supplied bundle and the container config.
         */
        fun createIntent(
            context: Context,
            bundle: Bundle,
            config: RegularContainerConfig
        ): Intent =
            Intent(context, LearningResourceContainerActivity::class.java).apply {
                putExtras(bundle)
                // Put after the bundle under the key loadConfig reads, so it replaces any
                // same-keyed bundle entry.
                putExtra("LrContainerConfig", config)
            }
    }
}
