/*
 * Hosts one content fragment in R.id.fragment_container, picked by name from a ContainerConfig
 * that arrives in the launching intent. onCreate binds the layout, reads that config, ties the
 * score text to ScoreTracker, then shows or hides the toolbar and adds the fragment once. Hosted
 * fragments report progress, completion and back-press mode through the public setters.
 * launchContent starts a nested instance of this same activity, and an OK result from it updates
 * activityCompleted. Back presses are routed by fragment type, and multi-touch gestures are turned
 * into cancels.
 */
package com.garsavex.parentapp.smartreading.ui.core

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import content.ContentFragment
import content.VideoFragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.data.model.Cookies
import com.garsavex.parentapp.base.data.model.VideoModel
import com.garsavex.parentapp.smartreading.ui.uimodel.ContainerConfig
import com.garsavex.parentapp.smartreading.ui.utills.ActivityKind
import base.BaseActivity
import base.FragmentBackHandler
import score.ScoreTracker
import reading.PlayerFragment
import reading.QuestionFragment
import reading.StoryFragment
import factory.FragmentFactory as ContentFragmentFactory
import bindings.ActivitySmartReadingLayoutBinding

class SmartReadingContainerActivity : BaseActivity() {

    private lateinit var binding: ActivitySmartReadingLayoutBinding
    private var progress: Int = 0
    private var backPressedEnabled: Boolean = false
    private var activityCompleted: Boolean = false
    private var containerConfig: ContainerConfig? = null
    /**
     * Receives the result of a nested container started by launchContent. An OK result sets the
     * flag true only when the "activity_completed" extra is true, and false otherwise. Any other
     * result code leaves the flag unchanged.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            activityCompleted =
                result.data?.getBooleanExtra("activity_completed", false) == true

        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_reading_layout)

        setContentView(binding.root)

        // Order matters here: setupToolbar and loadFragment read containerConfig. If parseExtras
        // ran later, the toolbar would stay hidden and the fragment name would fall back to "".
        parseExtras()
        observeScore()
        setupUI()
    }

    private fun parseExtras() {
        // The key must match the one written in createIntent. The value is null when the intent
        // has no extras.
        containerConfig = intent.extras?.getParcelable("SmartReadingContainerConfig")
    }

    private fun observeScore() {
        // Each score the tracker emits replaces the score text through setScore.
        ScoreTracker.get().observe(this){
            setScore(it)
        }
    }

    private fun setupToolbar() {
        setToolbarTitle(containerConfig?.toolbarTitle)
        binding.toolbar.visibility = View.VISIBLE
        // The toolbar back button goes through the same fragment-based routing as the system back
        // key.
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun setupUI() {
        if (containerConfig?.isToolbarEnabled == true) {
            setupToolbar()
        } else {
            binding.toolbar.visibility = View.GONE
        }
        // Without extras, or with a fragment restored into the container, nothing is added;
        // otherwise the whole extras bundle, config included, becomes the fragment's arguments.
        intent.extras?.takeIf { supportFragmentManager.findFragmentById(R.id.fragment_container) == null }?.let {
            loadFragment(it)
        }
    }

    private fun loadFragment(bundle: Bundle) {
        // A missing config, or one without a name, hands the factory an empty string.
        val fragmentName: String = containerConfig?.fragmentToLoad ?: ""
        val fragment: Fragment = ContentFragmentFactory.create(fragmentName)
        fragment.arguments = bundle
        addFragment(
            R.id.fragment_container,
            fragment,
            fragment.javaClass.canonicalName,
            false
        )
    }


    fun getProgressValue(): Int {
        return progress
    }

    fun isActivityCompleted(): Boolean {
        return activityCompleted
    }


    fun animateCounter(start: Int, end: Int) {
        // Counts the score text in whole numbers over 2000 ms. For example, going from 0 to 40
        // shows every value in between. A later setScore call can overwrite the text
        // mid-animation.
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 2000 // 2 seconds
        animator.addUpdateListener { anim ->
            binding.scoreText.text = anim.animatedValue.toString()
        }
        animator.start()
    }


    fun launchContent(
        activityCode: ActivityKind,
        videoUrl: String,
        cookies: Cookies,
        timer: Int,
        watchedTill: Long = 0,
        fromScreen: String,
        videoType: String = "",
        storyNumber: String = "",
        storyTitle: String = ""
    ) {
        // The nested instance picks its fragment from the ContainerConfig built below, not from
        // this "fragment_to_load" entry.
        val bundle = Bundle().apply {
            putString("fragment_to_load", VideoFragment::class.java.canonicalName)
            putString("fromScreen", fromScreen)
            putLong("watched_till", watchedTill)
            putSerializable(
                "VIDEO_DATA",
                VideoModel(0, "", videoUrl, cookies, storyNumber, storyTitle, videoType, null, timer)
            )
        }
        // ActivityKind.VIDEO maps to VideoFragment and every other kind maps to ContentFragment.
        // The ?: "" only covers a null canonical name.
        val fragmentToLoad =
            when (activityCode) {
                ActivityKind.VIDEO-> VideoFragment::class.java.canonicalName ?: ""
                else -> ContentFragment::class.java.canonicalName ?: ""
            }

        // This local value shadows the field, so this activity's own config is left untouched.
        val containerConfig = ContainerConfig(fragmentToLoad, false, "", false)
        // The result comes back through activityLauncher.
        activityLauncher.launch(createIntent(this, bundle, containerConfig))
    }

    /**
     * This flag is read only while a PlayerFragment is in the container.
     */
    fun setBackPressedEnabled(enabled: Boolean) {
        backPressedEnabled = enabled
    }

    /**
     * The value is only stored and read back through getProgressValue.
     */
    fun setProgressValue(progress: Int) {
        this.progress = progress
    }

    fun setActivityCompleted(completed: Boolean) {
        this.activityCompleted = completed
    }

    fun setToolbarTitle(title: String?) {
        binding.toolbarTitle.text = title
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Any event with two or more pointers is rewritten to ACTION_CANCEL before dispatch,
            // so child views see the gesture end. Single-pointer events pass through unchanged.
            if (ev.pointerCount > 1) {
                // Block multi-touch
                ev.action = MotionEvent.ACTION_CANCEL
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    fun setScore(score: Int) {
        binding.scoreText.text = score.toString()
    }

    override fun onBackPressed() {
        // Get the currently active fragment in the container
        val fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container)
        // StoryFragment and QuestionFragment take over back entirely, so the activity never runs
        // the default back for them.
        when (fragment) {
            is StoryFragment -> {
                fragment.onStoryBackPressed() // Back pressed in StoryFragment
            }

            is QuestionFragment -> {
                fragment.onQuestionBackPressed() // Back pressed in QuestionFragment
            }

            is PlayerFragment -> {
                // When enabled, the player handles back itself. Otherwise the default back runs
                // only if canGoBack allows it, and is ignored if not.
                if (backPressedEnabled) {
                    fragment.onPlayerBackPressed() // Back pressed in PlayerFragment
                } else if (fragment.canGoBack()) {
                    super.onBackPressed() // Back pressed in PlayerFragment
                }
            }

            else -> {
                // Every other hosted fragment must implement FragmentBackHandler, as the cast
                // requires. An empty container ignores back.
                if (fragment != null && (fragment as FragmentBackHandler).canGoBack()) {
                    super.onBackPressed()
                }
            }
        }
    }

    companion object {
        /**
         * Builds the intent that parseExtras and setupUI read. All of its extras, the config
         * included, become the hosted fragment's arguments.
         */
        fun createIntent(
            context: Context,
            bundle: Bundle,
            containerConfig: ContainerConfig
        ): Intent {
            val intent = Intent(context, SmartReadingContainerActivity::class.java)
            // The bundle is added first, so the config put next replaces any entry in the bundle
            // with the same key.
            intent.putExtras(bundle)
            intent.putExtra("SmartReadingContainerConfig", containerConfig)
            return intent
        }
    }
}
