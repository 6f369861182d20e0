/*
 * Hosts one fragment chosen by name from a ContainerConfig passed in the launching intent. It also
 * shows or hides the back arrow and the loading layout to match the view model's flags.
 * createIntent packs the caller's extras plus the config. onCreate reads the config first, then
 * builds the fragment from it and hands the fragment all the intent extras. On the main onboarding
 * fragment a back press only goes through if it comes within two seconds of an earlier one,
 * tracked by a flag that a main-thread coroutine clears; other fragments decide through their own
 * back handler.
 */
package com.garsavex.parentapp.parentonboarding.ui.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import base.FragmentBackHandler
import com.garsavex.parentapp.parentonboarding.ui.uimodel.ContainerConfig
import databinding.ActivityOnBoardingContainerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.toFragment
import onboarding.ParentOnBoardingFragment
import com.garsavex.parentapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import jr.ToastHelper as ToastUtils
import viewmodel.ParentOnBoardingViewModel

internal class ParentOnBoardingContainerActivity : BaseActivity() {
    private val viewModel by viewModel<ParentOnBoardingViewModel>()
    private lateinit var binding: ActivityOnBoardingContainerBinding
    private var containerConfig: ContainerConfig? = null
    /**
     * Set by the first back press on the main onboarding screen and cleared 2000 ms later; while
     * it is true, the next back press is passed on instead of showing the hint again.
     */
    private var awaitingBackPress = false
    private var backPressResetJob: Job? = null

    companion object ActivityLauncher {
        fun createIntent(
            context: Context,
            bundle: Bundle,
            config: ContainerConfig
        ): Intent {
            val intent = Intent(context, ParentOnBoardingContainerActivity::class.java)
            intent.putExtras(bundle)
            // Stored under the same key that loadConfig reads, so the two strings must stay equal.
            intent.putExtra("ParentOnBoardingContainerConfig", config)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parent_on_boarding_container)
        setContentView(binding.root)

        // loadConfig must run before handleIntentExtras, since loadFragment reads containerConfig
        // to pick the fragment.
        loadConfig()
        handleIntentExtras()
        observeViewModel()
        setupBackArrow()
    }

    private fun setupBackArrow() {
        binding.ivBackArrow.setOnClickListener { onBackPressed() }
    }

    private fun loadConfig() {
        containerConfig = intent.extras?.getParcelable("ParentOnBoardingContainerConfig")
    }

    private fun handleIntentExtras() {
        val bundle = intent.extras
        bundle?.let { loadFragment(it) }
    }

    private fun loadFragment(bundle: Bundle) {
        // A missing config gives an empty name rather than null.
        val nameFromConfig = containerConfig?.fragmentToLoad.orEmpty()

        val fragment =
            nameFromConfig.toFragment()
        // The fragment receives every intent extra, including the parcelled config.
        fragment.arguments = bundle
        this.replaceFragment(R.id.rootView, fragment, fragment.javaClass.canonicalName, false)
    }

    private fun observeViewModel() {
        viewModel.backArrowVisible().observe(this, ::updateBackArrow)
        viewModel.loadingVisible().observe(this, ::updateLoadingVisibility)
    }

    private fun startResetTimerForBackPressFlag() {
        //launch timer co routine to reset double back press flag
        awaitingBackPress = true
        // This scope is not tied to the activity lifecycle, so onDestroy cancels the job by hand.
        backPressResetJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            awaitingBackPress = false
        }
    }

    private fun showExitHint() {
        ToastUtils.showToast(this, getString(R.string.double_back_press_to_exit_message), 0, 5)
    }

    private fun View.applyVisibility(visibility: Int): View {
        this.visibility = visibility
        return this
    }

    /**
     * A null value hides the arrow, the same as false.
     */
    private fun updateBackArrow(isVisible: Boolean?) {
        isVisible?.let {
            if (it)
                binding.ivBackArrow.applyVisibility(View.VISIBLE)
            else
                binding.ivBackArrow.applyVisibility(View.GONE)
        } ?: binding.ivBackArrow.applyVisibility(View.GONE)

    }

    private fun updateLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.loadingLayout.root.visibility = View.VISIBLE
        } else {
            binding.loadingLayout.root.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.rootView)
        // On the main onboarding screen the first back press only shows an exit hint
        if (fragment is ParentOnBoardingFragment && !awaitingBackPress) {
            startResetTimerForBackPressFlag()
            showExitHint()
        } else {
            // The current fragment must implement FragmentBackHandler or the cast throws. A true
            // result lets the default back action run, while false keeps the screen. With no
            // fragment in rootView the default action runs at once.
            fragment?.let { superFragment ->
                val resultFromChild = (superFragment as FragmentBackHandler).handleBackPress()
                if (resultFromChild)
                    super.onBackPressed()
            } ?: super.onBackPressed()
        }
    }

    override fun onDestroy() {
        backPressResetJob?.cancel()
        super.onDestroy()
    }

}
