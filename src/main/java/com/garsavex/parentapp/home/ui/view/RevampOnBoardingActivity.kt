/*
 * Shows one of several contextual onboarding tutorials, chosen by the "screenName" intent extra.
 * Three screens get a fixed welcome card built from string resources. The image-tutorial screen
 * instead gets a slide sequence that the view model loads and publishes. onCreate reads the
 * extras, builds the view model from the stored language and screen name, subscribes to its flows
 * and LiveData, wires the buttons, and then picks the content. The nested FlowCollector classes
 * push the current image, slide index, next-button state and finish request into the bound layout.
 * Button taps and back presses clear the shared params map before logging their analytics events.
 */
package com.garsavex.parentapp.home.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.garsavex.parentapp.R
import com.garsavex.parentapp.genie.domain.entity.ImageTutorialEntity
import com.garsavex.parentapp.model.Student
import gk.ImageTutorialScreen
import gl.OnBoardingSection
import resource.Resource
import resource.ResourceStatus
import jr.AnalyticsTracker
import utils.SharedPreferenceManager
import kl.LearnTutorialScreen
import kl.MenuTutorialScreen
import kl.ParentSectionScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ll.RevampOnBoardingViewModel
import ll.RevampOnBoardingViewModel.ButtonType
import ml.RevampOnBoardingViewModelFactory
import vj.ActivityRevampOnBoardingBinding

/**
 * Most behaviour depends on screenName. Only the image-tutorial screen returns an activity result
 * carrying the last viewed image id.
 */
class RevampOnBoardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRevampOnBoardingBinding
    private lateinit var viewModel: RevampOnBoardingViewModel

    private var screenName: String? = null
    private var fromScreen: String? = null
    private var student: Student? = null
    /**
     * One map is reused for every analytics event. Callers clear it and add their event-specific
     * keys, and trackTutorialEvent then adds the common keys. Without the clear, a key such as
     * came_from from a dismissal could ride along on a later button event.
     */
    private val params = hashMapOf<String, Any>()

    companion object {
        // The extras bundle is copied only when it is non-null. Content is chosen only if the
        // bundle carries the "screenName", "fromScreen" and "SELECTED_STUDENT" keys that
        // readIntentExtras reads.
        fun createIntent(packageContext: Context, extras: Bundle?): Intent {
            val intent = Intent(packageContext, RevampOnBoardingActivity::class.java)
            extras?.let {
                intent.putExtras(it)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_revamp_on_boarding
        )
        // Order matters here. initViewModel passes screenName to the factory, so the extras must
        // be read first. The observers are registered before setupTutorialContent, which can start
        // the image-tutorial session.
        readIntentExtras()
        initViewModel()
        observeEvents()
        bindClickListeners()
        setupTutorialContent()
        params.clear()
    }

    /**
     * The result is recorded with shouldShowOnboardingOnNextSession = false. A dismissal is
     * reported only while the tutorial panel is visible, that is after Get Started. came_from is
     * the 1-based slide number, so index 2 is reported as 3.
     */
    override fun onBackPressed() {
        setLastViewedResult(false)
        params.clear()
        if (binding.tutorial.root.visibility == View.VISIBLE) {
            params["came_from"] = viewModel.currentIndex.value + 1
            trackTutorialEvent("contextual_tutorial_dismissed")
        }
        super.onBackPressed()
    }
    /**
     * Swaps the welcome card for the tutorial panel after notifying the view model.
     * handleTutorialResult also calls this directly when no header page exists, and that call logs
     * a "Get Started" tap as well.
     */
    private fun showGetStarted() {
        viewModel.getStarted()
        binding.getStartedSection.visibility = View.GONE
        binding.tutorial.root.visibility = View.VISIBLE
        params.clear()
        params["button_tapped"] = "Get Started"
        trackTutorialEvent("contextual_tutorial_button_tapped")
    }

    private fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Requires resource.data and its imageTutorialItems to be non-null, because the !! operators
     * throw otherwise. skippedAt may be null and is passed through as is.
     */
    private fun loadImageTutorials(resource: Resource<ImageTutorialEntity>) {
        viewModel.setImageTutorials(resource.data?.imageTutorialItems!!)
        viewModel.loadTutorials(resource.data?.imageTutorialItems!!, resource.data?.skippedAt)
    }

    /**
     * Only the image-tutorial screen sets a result here. The code is always RESULT_OK, with the
     * view model's id, or with "-1" when that id is null. For example, a null id from
     * lastViewedImageId(false) yields last_viewed_image_id = "-1".
     */
    private fun setLastViewedResult(shouldShowOnboardingOnNextSession: Boolean) {
        if (screenName == ImageTutorialScreen::class.java.canonicalName) {

            val imageId = viewModel.lastViewedImageId(shouldShowOnboardingOnNextSession)
            imageId?.let {
                Intent().apply {
                    putExtra("last_viewed_image_id", it)
                    setResult(RESULT_OK, this)
                }
            } ?: setResult(
                RESULT_OK,
                Intent().apply {
                    putExtra("last_viewed_image_id", "-1")
                })
        }
    }

    /**
     * Tapping anywhere on the tutorial panel acts exactly like Next, including its "Next"
     * analytics event.
     */
    private fun onRootClicked(view: View) {
        binding.tutorial.nextButton.performClick()
    }

    /**
     * finish() only schedules the activity's close, so both events below are still logged. The
     * first is the Skip tap, and the second is a dismissal with the 1-based slide number.
     */
    private fun onSkipClicked(view: View) {
        setLastViewedResult(false)
        finish()
        params.clear()
        params["button_tapped"] = "Skip"
        trackTutorialEvent("contextual_tutorial_button_tapped")
        params.clear()
        params["came_from"] = viewModel.currentIndex.value + 1
        trackTutorialEvent("contextual_tutorial_dismissed")
    }

    private fun onBackClicked(view: View) {
        viewModel.previousSlide()
        params.clear()
        params["button_tapped"] = "Back"
        trackTutorialEvent("contextual_tutorial_button_tapped")
    }

    private fun onNextClicked(view: View) {
        viewModel.nextSlide()
        params.clear()
        params["button_tapped"] = "Next"
        trackTutorialEvent("contextual_tutorial_button_tapped")
    }

    private fun onGetStartedClicked(view: View) {
        showGetStarted()
    }

    /**
     * The function references adapt the private handlers to View.OnClickListener. Each handler
     * ignores its View argument.
     */
    private fun bindClickListeners() {
        binding.getStartedButton.setOnClickListener(::onGetStartedClicked)
        binding.tutorial.nextButton.setOnClickListener(::onNextClicked)
        binding.tutorial.previousButton.setOnClickListener(::onBackClicked)
        binding.tutorial.skipButton.setOnClickListener(::onSkipClicked)
        binding.tutorial.root.setOnClickListener(::onRootClicked)
    }

    /**
     * Each of the three static screens writes a "seen" preference flag as soon as it is shown. The
     * learn flag is per student and is built from student?.said.toString(). With no student, the
     * key becomes "null_learnSectionTutorial". The image screen sets no section and starts the
     * view-model session, and its header arrives later through handleTutorialResult. An unknown
     * screenName leaves the section null.
     */
    private fun setupTutorialContent() {
        val tutorialSection: OnBoardingSection? = when (screenName) {
            LearnTutorialScreen::class.java.canonicalName -> {
                SharedPreferenceManager.getInstance()
                    .putBoolean(
                        "${student?.said.toString()}_learnSectionTutorial",
                        true
                    )
                binding.tutorial.skipButton.text = getString(R.string.str_skip)
                binding.tutorial.previousButton.text = getString(R.string.str_previous)
                OnBoardingSection(
                    title = getString(R.string.learn_tutorial_title),
                    description = getString(R.string.learn_tutorial_desc),
                    welcomeMessage = getString(R.string.welcome_tutorial_msg),
                    buttonText = getString(R.string.str_get_started_en),
                    imageRes = R.drawable.learn_welcome_img
                )
            }
            ParentSectionScreen::class.java.canonicalName -> {
                SharedPreferenceManager.getInstance()
                    .putBoolean(
                        "parentSectionTutorial", true
                    )
                OnBoardingSection(
                    title = getString(R.string.parent_section_tutorial_title),
                    description = getString(R.string.parent_section_tutorial_desc),
                    buttonText = getString(R.string.str_get_started),
                    imageRes = R.drawable.parent_section_welcome_img
                )
            }
            MenuTutorialScreen::class.java.canonicalName -> {
                SharedPreferenceManager.getInstance()
                    .putBoolean(
                        "menuSectionTutorial", true
                    )
                OnBoardingSection(
                    title = getString(R.string.menu_tutorial_title),
                    description = getString(R.string.menu_tutorial_desc),
                    buttonText = getString(R.string.str_get_started),
                    imageRes = R.drawable.menu_welcome_img
                )
            }
            ImageTutorialScreen::class.java.canonicalName -> {
                viewModel.startSession()
                null
            }
            else -> null
        }
        binding.setSection(tutorialSection)
    }

    /**
     * Each flow runs in its own coroutine because collect suspends until the flow ends.
     * tutorialResult is LiveData, so it is observed with the activity as lifecycle owner.
     */
    private fun observeEvents() {
        lifecycleScope.launch {
            viewModel.tutorialImage.collect(TutorialImageEmitter(this@RevampOnBoardingActivity))
        }
        lifecycleScope.launch {
            viewModel.tutorialResult.observe(this@RevampOnBoardingActivity) {
                handleTutorialResult(this@RevampOnBoardingActivity,
                    this, it)
            }
        }
        lifecycleScope.launch {
            viewModel.currentIndex.collect(PreviousButtonEmitter(this@RevampOnBoardingActivity))
        }
        lifecycleScope.launch {
            viewModel.nextButtonStep.collect(NextButtonEmitter(this@RevampOnBoardingActivity))
        }
        lifecycleScope.launch {
            viewModel.finishRequested.collect(FinishEmitter(this@RevampOnBoardingActivity))
        }
    }

    /**
     * ViewModelProvider scopes the view model to this activity. An unset screenName is passed to
     * the factory as an empty string.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this, RevampOnBoardingViewModelFactory(
                SharedPreferenceManager.getInstance().getLanguage(), screenName ?: ""
            )
        ).get(RevampOnBoardingViewModel::class.java)
    }

    private fun readIntentExtras() {
        screenName = intent.getStringExtra("screenName")
        fromScreen = intent.getStringExtra("fromScreen")
        student = intent.getParcelableExtra("SELECTED_STUDENT")
    }

    /**
     * Appends the common keys to whatever the caller already put in params. saId falls back to 0
     * when there is no student. The map is then passed through AnalyticsTracker.toBundle before it
     * is sent.
     */
    private fun trackTutorialEvent(eventName: String) {
        params["saId"] = student?.said ?: 0
        params["phone_number"] =
            SharedPreferenceManager.getInstance().getMobile()
        params["from_screen"] = fromScreen ?: ""
        params["onboarding_slides"] = viewModel.getOnboardingSlides()
        params["tutorial_type"] =
            "Contextual Revamp Onboarding"
        params["language"] =
            SharedPreferenceManager.getInstance().getLanguage()
        AnalyticsTracker.trackEvent(this, eventName, AnalyticsTracker.toBundle(params))
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * An Int is set as a drawable resource and a String is handed to Glide. Any other value,
     * including null, leaves the image unchanged.
     */
    class TutorialImageEmitter(private val activity: RevampOnBoardingActivity) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (value) {
                is Int -> {
                    activity.binding.tutorial.tutorialImage.setImageResource(value)
                }
                is String -> {
                    Glide.with(activity).load(value)
                        .into(activity.binding.tutorial.tutorialImage)
                }
            }
        }
    }

    /**
     * The Previous button is hidden on the first slide (index 0) and shown on every later one.
     */
    class PreviousButtonEmitter(private val activity: RevampOnBoardingActivity) :
        FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            when (value) {
                0 -> {
                    activity.binding.tutorial.previousButton.visibility = View.GONE
                }
                else -> {
                    activity.binding.tutorial.previousButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Compares against ButtonType state codes. The learn screen uses its own Next and Finish
     * strings, while other screens use the resource ids stored on ButtonType. Skip is hidden on
     * the finish step. Any other value leaves the buttons as they are.
     */
    class NextButtonEmitter(private val activity: RevampOnBoardingActivity) :
        FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            when {
                value == ButtonType.NEXT.state -> {
                    activity.binding.tutorial.nextButton.text =
                        when (activity.screenName) {
                            LearnTutorialScreen::class.java.canonicalName -> activity.getString(R.string.str_next)
                            else -> activity.getString(ButtonType.NEXT.resId)
                        }
                    activity.binding.tutorial.skipButton.visibility = View.VISIBLE
                }
                value == ButtonType.FINISH.state -> {
                    activity.binding.tutorial.nextButton.text =
                        when (activity.screenName) {
                            LearnTutorialScreen::class.java.canonicalName -> activity.getString(R.string.str_finish)
                            else -> activity.getString(ButtonType.FINISH.resId)
                        }
                    activity.binding.tutorial.skipButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only true closes the screen, recording the result with shouldShowOnboardingOnNextSession =
     * true. false is ignored.
     */
    class FinishEmitter(private val activity: RevampOnBoardingActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                activity.setLastViewedResult(true)
                activity.finish()
                activity.params.clear()
            }
        }
    }

    /**
     * A null resource has a null status and falls into the empty else branch, so nothing changes.
     * On ERROR, UNKNOWN or NO_INTERNET, the result is RESULT_OK with no data, so the caller
     * receives no last_viewed_image_id.
     */
    private fun handleTutorialResult(
        activity: RevampOnBoardingActivity,
        scope: CoroutineScope,
        resource: Resource<ImageTutorialEntity>?
    ) {
        when (resource?.status) {
            ResourceStatus.SUCCESS -> {
                activity.hideLoadingView()
                // This flag ends up true exactly when headerPage is non-null.
                var isTutorialSectionConfigAvailable = false
                // A header page replaces the welcome card with its text and image, passing -1 for
                // imageRes alongside welcomeImg. The slides are loaded, but the card stays until
                // Get Started is tapped.
                resource.data?.headerPage?.let { headerPage ->
                    activity.binding.setSection(
                        OnBoardingSection(
                            title = headerPage.sectionTitle,
                            description = headerPage.sectionDescription,
                            welcomeMessage = headerPage.welcomeMessage,
                            buttonText = headerPage.getStartedBtn,
                            imageRes = -1, imageUrl = headerPage.welcomeImg
                        )
                    )
                    activity.loadImageTutorials(resource)
                    isTutorialSectionConfigAvailable = true
                }
                if (!isTutorialSectionConfigAvailable) {
                    // No header page: skip the Get Started card and show the tutorial straight away.
                    activity.loadImageTutorials(resource)
                    activity.showGetStarted()
                }
                // The genie flag is written on every SUCCESS, with or without a header page.
                SharedPreferenceManager.getInstance()
                    .putBoolean("genieSectionTutorial", true)
            }
            ResourceStatus.LOADING -> {
                activity.showLoadingView()
            }
            ResourceStatus.ERROR,
            ResourceStatus.UNKNOWN,
            ResourceStatus.NO_INTERNET -> {
                activity.hideLoadingView()
                activity.setResult(RESULT_OK)
                activity.finish()
            }
            else -> {
            }
        }
    }
}
