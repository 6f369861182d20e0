/*
 * Hosts one fragment picked by name from a ContainerConfig passed in the launch intent, with a
 * toolbar and an XP counter that the hosted screens can drive. onCreate inflates the binding,
 * reads the config and only then sets the toolbar and the fragment, since both steps read
 * containerConfig. Back presses go to the hosted fragment before the activity acts.
 */
package com.garsavex.parentapp.aristotle.ui.core

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.garsavex.parentapp.aristotle.ui.AristotleFragment
import com.garsavex.parentapp.aristotle.ui.uimodel.ContainerConfig
import base.BaseActivity
import base.FragmentBackHandler
import textutil.TextFormatter
import container.ContainerIds
import qg.ExplanationFragment
import qg.QuestionFragment
import factory.FragmentFactory
import databinding.ActivityAristotleContainerBinding2 as ActivityAristotleContainerBinding

class AristotleContainerActivity : BaseActivity() {

    private lateinit var binding: ActivityAristotleContainerBinding
    /**
     * Stays null when the intent has no extras or no config under the expected key; the toolbar is
     * then hidden.
     */
    private var containerConfig: ContainerConfig? = null

    companion object {
        fun createIntent(context: Context, bundle: Bundle, config: ContainerConfig): Intent {
            val intent = Intent(context, AristotleContainerActivity::class.java)
            // All of these extras, the config included, later become the hosted fragment's
            // arguments.
            intent.putExtras(bundle)
            // This key must match the one read in parseIntentArguments.
            intent.putExtra("AristotleContainerConfig", config)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAristotleContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        parseIntentArguments()
        setData()
    }

    private fun parseIntentArguments() {
        intent.extras?.let {
            containerConfig = it.getParcelable("AristotleContainerConfig")
        }
    }

    private fun setData() {
        setToolbarIfConfigured()
        setFragmentConfiguredByContainerConfig()
    }

    private fun setToolbarIfConfigured() {
        val config = containerConfig
        // A null config is treated like a disabled toolbar.
        if (config != null && config.isToolbarEnabled) {
            setToolbar()
            // toolbarTitle defaults to an empty string, so the title is replaced unless it is
            // explicitly null.
            config.toolbarTitle?.let { setToolbarTitle(it) }
        } else {
            binding.toolbar.visibility = View.GONE
        }
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = TextFormatter.format(title)
    }

    private fun setFragmentConfiguredByContainerConfig() {
        // Without extras, or with a fragment restored into the container, no fragment is added;
        // without a config the factory gets an empty name.
        intent.extras?.takeIf { supportFragmentManager.findFragmentById(ContainerIds.CONTAINER) == null }?.let { bundle ->
            val fragmentName = containerConfig?.fragmentToLoad ?: ""
            val fragment = FragmentFactory.create(fragmentName)
            fragment.arguments = bundle
            // The fragment's canonical class name is used as its tag.
            addFragment(ContainerIds.CONTAINER, fragment, fragment.javaClass.canonicalName, false)
        }
    }

    private fun setToolbar() {
        binding.toolbar.visibility = View.VISIBLE
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    fun setBackButtonClickListener() {
        // Sets the same back handling that setToolbar sets, for callers that need it again.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    // The hosted fragment decides first whether the back press closes the activity
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(ContainerIds.CONTAINER)
        when (fragment) {
            is AristotleFragment -> fragment.handleBackPress()
            is QuestionFragment -> fragment.handleBackPress()
            is ExplanationFragment -> fragment.handleBackPress()
            // With no hosted fragment, the back press is ignored.
            null -> return
            else -> if ((fragment as FragmentBackHandler).consumesBackPress()) {
                // Other fragments are cast to FragmentBackHandler, and the activity handles the
                // back press only when consumesBackPress returns true.
                super.onBackPressed()
            }
        }
    }

    fun setToolbarBackground(background: Drawable?) {
        binding.toolbar.background = background
    }

    fun animateXp(start: Int, end: Int) {
        // For example, start 10 and end 50 show 10 through 50 on the counter over two seconds.
        val xpAnimator = ValueAnimator.ofInt(start, end)
        with(xpAnimator) {
            duration = 2000L
            addUpdateListener { anim ->
                binding.counter.text = anim.animatedValue.toString()
            }
        }
        xpAnimator.start()
    }

    fun setCounterText(count: Int) {
        binding.counter.text = count.toString()
    }

    fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }
}
