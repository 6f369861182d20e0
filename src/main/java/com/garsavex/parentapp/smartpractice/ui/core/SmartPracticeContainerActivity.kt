package com.garsavex.parentapp.smartpractice.ui.core

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import binding.SmartPracticeContainerBinding
import base.BaseActivity
import base.FragmentBackHandler
import gq.SmartPracticeViewModel
import score.ScoreTracker as XpEvents
import org.koin.androidx.viewmodel.ext.android.getViewModel
import wp.ChildFragment
import wp.ContainerFragment
import wp.LayoutIds
import com.garsavex.parentapp.R.id as ViewIds
import factory.FragmentFactory
import com.garsavex.parentapp.smartpractice.ui.uimodel.ContainerConfig
import com.garsavex.parentapp.smartpractice.ui.uimodel.SmartPracticeAction

class SmartPracticeContainerActivity : BaseActivity() {

    private lateinit var binding: SmartPracticeContainerBinding
    /**
     * Lazy without locking because the view model is only used from lifecycle, click and
     * back-press callbacks, which run on the main thread. It is resolved on first use.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SmartPracticeViewModel>()
    }
    private var config: ContainerConfig? = null

// The Launcher companion is used to create intents for the SmartPracticeContainerActivity.
    companion object Launcher {
        fun createIntent(context: Context, bundle: Bundle, config: ContainerConfig): Intent {
            val intent = Intent(context, SmartPracticeContainerActivity::class.java)
            intent.putExtras(bundle)
            // This key must match the one read in readConfigFromIntent. The config sits beside the
            // caller's extras, so it also reaches the fragment through the arguments bundle.
            intent.putExtra("SmartPracticeContainerConfig", config)
            return intent
        }
    }

    /**
     * Called when the context is first created. This method initializes the view binding and sets
     * the content view. It also reads the container configuration from the intent, sets up the
     * views, observes the view model, and sets up the next button.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.smart_practice_container)
        setContentView(binding.root)
        // Must run before setupViews, which reads config to choose the toolbar and the fragment.
        readConfigFromIntent()
        setupViews()
        observeViewModel()
        setupNextButton()
    }

    private fun setupNextButton() {
        // The action is set before proceed so that proceed sees NEXT.
        binding.btNext.setOnClickListener { viewModel.setAction(SmartPracticeAction.NEXT);viewModel.proceed() }
    }

    // Read the container configuration from the intent
    private fun readConfigFromIntent() {
        config =
            intent.extras?.getParcelable("SmartPracticeContainerConfig")
    }

    // Dispatches touch events. If there are multiple pointers, cancel the event.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.pointerCount > 1) {
            // A multi-pointer gesture is rewritten as a cancel, so views drop it instead of acting
            // on it.
            ev.action = MotionEvent.ACTION_CANCEL
        }
        return super.dispatchTouchEvent(ev);
    }

    // Handles the back press action. If the view model blocks back navigation, do nothing.
    // Otherwise, check the current fragment and handle the back press accordingly
    @Suppress("DEPRECATION")
    override fun onBackPressed() {

        // A lock value that is not yet set (null) counts as unlocked.
        if (viewModel.backPressLocked().value == true) {
            return
        }

        when (val fragment = supportFragmentManager.findFragmentById(ViewIds.fragment_container)) {
            is ContainerFragment -> {

                // A loaded child fragment is popped first. Only when none is shown does the
                // container handle the back press itself.
                if (isChildFragmentLoaded(fragment)) {
                    fragment.childFragmentManager.popBackStack()
                } else {
                    fragment.handleBackPressed()
                }
            }
            else -> {
                // Any other fragment must implement FragmentBackHandler or the cast throws. With
                // no fragment at all, back is ignored and the activity stays open.
                if (fragment != null && (fragment as FragmentBackHandler).allowBackPress()) {
                    super.onBackPressed()
                }
            }
        }

    }

    // Check if a child fragment is loaded in the given ContainerFragment
    private fun isChildFragmentLoaded(fragment: ContainerFragment): Boolean {
        val childFragment = fragment.childFragmentManager.findFragmentById(ViewIds.child_fragment_container)
        return childFragment is ChildFragment
    }

    // Set the visibility of the next button
    private fun setNextButtonVisibility(visibility: Int) {
        binding.btNext.visibility = visibility
    }

    // Observe the view model's data and update the UI accordingly
    private fun observeViewModel() {
        XpEvents.xpUpdates().observe(this) { updatedXp ->
            setXpText(updatedXp)
        }
        viewModel.nextButtonVisibility().observe(this) { show ->
            setNextButtonVisibility(if (show == true) View.VISIBLE else View.GONE)
        }

    }


// Set up the views based on the configuration
    private fun setupViews() {
        if (config?.isToolbarEnabled == true) {
            setupToolbar()
        } else {
            binding.toolbarHolder.visibility = View.GONE
        }
        intent.extras?.let { extras -> loadFragment(extras) }
    }

    // Load the specified fragment into the container
    private fun loadFragment(bundle: Bundle) {
        // Without a config, the factory receives an empty string.
        val fragment = FragmentFactory.create(config?.fragmentToLoad ?: "")
        // The arguments are the whole intent extras, including the config.
        fragment.arguments = bundle
        showFragment(ViewIds.fragment_container, fragment, fragment.javaClass.canonicalName, false)
    }

    // Set up the toolbar with the title and back button

    private fun setupToolbar() {
        setToolbarTitle(config?.toolbarTitle)
        binding.toolbarHolder.visibility = View.VISIBLE
        binding.backButton.setOnClickListener {
            // Routes through onBackPressed so the toolbar button obeys the same lock and fragment
            // rules as the system back.
            onBackPressed()
        }
    }

    // Set the title of the toolbar
    fun setToolbarTitle(title: String?) {
        binding.tvTitle.text = title
    }

    // Set the XP text
    fun setXpText(updatedXp: Int) {
        binding.tvXp.text = updatedXp.toString()
    }

    fun animateXpCounter(from:Int,to:Int){
        val valueAnimator = ValueAnimator.ofInt(from,to)
        // The count runs from `from` to `to` over 2000 ms, whatever the size of the gap.
        valueAnimator.duration = 2000
        valueAnimator.addUpdateListener({
            binding.tvXp.text = it.animatedValue.toString()
        })
        valueAnimator.start()
    }
}
