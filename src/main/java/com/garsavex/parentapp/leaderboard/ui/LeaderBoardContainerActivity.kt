/*
 * Hosts the leaderboard screen: it reads the goals data, card data and deeplink extras from the
 * launching intent, builds a dashboard around a rank fragment, and switches between the journey
 * view and the profile tabs through a radio group. When card data arrives in the intent, the
 * dashboard is built at once and the counts follow RewardDataStore. Otherwise the presenter is
 * asked for it, and onCardDataLoaded builds the dashboard and routes by the deeplink screen name.
 * The presenter also reports uploaded profile pictures and errors back through LeaderBoardView
 * callbacks. RankFragment instances report journey clicks back to this activity once
 * onAttachFragment sets it as their listener.
 */
package com.garsavex.parentapp.leaderboard.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.garsavex.parentapp.R
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.customdialog.LeadCustomComingSoonAlertDialog as ComingSoonAlertDialog
import com.garsavex.parentapp.dashboard.domain.entity.CardDataEntity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.home.utils.ScreenType
import com.garsavex.parentapp.leaderboard.model.MyJourneyModel
import com.garsavex.parentapp.leaderboard.model.RewardDataStore
import com.garsavex.parentapp.leaderboard.model.StudentRanks
import com.segment.analytics.Properties
import com.theartofdev.edmodo.cropper.CropImage

import fragments.JourneyFragment
import fragments.LeadosFragment
import fragments.RankFragment
import fragments.ProfileTabFragment

import journey.JourneyDetailsFragment

import jr.AppLogger
import utils.AppInitializer
import utils.SharedPreferenceManager
import jr.AnalyticsTracker
import utils.FileHelper

import base.BaseActivity
import ig.StudentSession

import databinding.LeaderBoardBinding

import network.NetworkUtils

import presenter.LeaderBoardPresenter

import views.LeaderBoardView

import kotlin.math.abs

/**
 * Implements LeaderBoardView so the presenter can call back with card data, uploaded pictures and
 * errors. Implements RankFragment.Listener so rank fragments can open a journey level or the
 * journey details screen.
 */
class LeaderBoardContainerActivity : BaseActivity(), LeaderBoardView,
    RankFragment.Listener {

    /**
     * Set in onCreate through setBinding. Any method that runs before that throws
     * UninitializedPropertyAccessException, because nearly every method here goes through it.
     */
    private lateinit var binding: LeaderBoardBinding

    /**
     * Read once when the activity is constructed. setupDashboard uses it to show or hide
     * leadStartButton.
     */
    private val isJourneyEnabled = AppInitializer.isLeadStarsEnabled()

    /**
     * A null value at start means the card data has to be fetched. onCardDataLoaded fills it, and
     * the level label and ProfileTabFragment read it.
     */
    private var cardData: CardDataEntity? = null
    private var goalsData: GoalsCommonData? = null
    private val presenter: LeaderBoardPresenter = LeaderBoardPresenter()
    private val database = Parent_database.getInstance()
    private val preferences = SharedPreferenceManager.getInstance()
    /**
     * Empty unless the intent carried a screen name. onCardDataLoaded picks its branch from this
     * value.
     */
    private var deeplinkScreenName: String = ""
    /**
     * Keeps its default of 1 unless the screen name is exactly "lead_stars". It is then used as
     * the initial tab index in showProfileTab.
     */
    private var deeplinkTabName: Int = 1
    /**
     * Set only on the "L2" deeplink and passed into the first RankFragment. showJourneyTab passes
     * false in its place.
     */
    private var isLevelTwo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be stored before readIntentExtras, because setupDashboard writes to
        // it.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_leader_board_container))
        // The view is attached before readIntentExtras can call presenter.fetchCardData.
        presenter.attachView(this)

        readIntentExtras()
    }

    /**
     * Two start paths exist. With card data in the intent, the dashboard is built and the counts
     * are observed, and the deeplink name is used only for analytics. Without card data, only
     * refreshStudentPoints runs here.
     */
    private fun readIntentExtras() {
        goalsData = intent.getParcelableExtra("goalcommondata")
        cardData = intent.getParcelableExtra("goalcarddata")
        deeplinkScreenName = intent.getStringExtra("deeplink_leaderboard_screen_name") ?: ""
        if (deeplinkScreenName.isNotEmpty()) {
            trackAppOpened()
        }
        // This is an exact, case-sensitive match, so the tab extra is read only for "lead_stars".
        if (deeplinkScreenName.equals("lead_stars")) {
            deeplinkTabName = intent.getIntExtra("deeplink_leaderboard_tab_name", 1)
        }
        // Only this branch calls observeRewardCounts. On the fetch path the counts come from the
        // CardDataEntity in onCardDataLoaded.
        if (cardData == null) {
            refreshStudentPoints()
        } else {
            setupDashboard()
            observeRewardCounts()
        }

    }

    private fun trackAppOpened() {
        val properties = Properties()
        // Falls back to 0 when there is no current student.
        properties.put("saId", StudentSession.getCurrentStudent()?.getSaid() ?: 0)
        AnalyticsTracker.trackEvent(this, "app_opened_new", properties)
    }

    private fun refreshStudentPoints() {
        // When offline, or when goalsData or its student is null, no request is made and nothing
        // in this path builds the dashboard.
        if (NetworkUtils.isNetworkAvailable(this)) {
            goalsData?.student?.getSaid()?.let { saId ->
                presenter.fetchCardData(saId)
            }
        }
    }

    /**
     * Stores the entity first, because setupDashboard and showProfileTab read cardData. Example:
     * screen "lead_stars" with tab 2 first builds the dashboard with a RankFragment, then swaps in
     * ProfileTabFragment opened on tab 2.
     */
    override fun onCardDataLoaded(cardDataEntity: CardDataEntity) {
        this.cardData = cardDataEntity
        binding.rewardsCount.text = cardDataEntity.totalRewards.toString()
        binding.leadosCount.text = cardDataEntity.totalLEADos.toString()

        when (deeplinkScreenName) {
            "my_rewards" -> {
                // The dashboard is built under the GoalsContainerActivity that openLeadosFragment
                // starts, so going back lands on it.
                setupDashboard()
                openLeadosFragment()
            }

            "lead_stars" -> {
                setupDashboard()
                // setupDashboard has already attached checkedChangeListener, so checking this
                // button can run showProfileTab(1). The explicit call below then replaces that
                // fragment with the deeplinked tab.
                binding.leadStartButton.isChecked = true
                binding.journeyButton.isChecked = false
                showProfileTab(deeplinkTabName)
            }

            "L2" -> {
                // Must be set before setupDashboard, which reads it when it creates the
                // RankFragment.
                isLevelTwo = true
                setupDashboard()
            }

            "L1" -> {
                setupDashboard()
            }

            else -> {
                setupDashboard()
            }
        }
    }

    /**
     * Exposes the binding outside the activity. It throws if called before onCreate has set it.
     */
    fun getBinding(): LeaderBoardBinding = binding

    /**
     * Builds the journey state of the screen. The profile tabs are hidden, the lead stars header
     * stays invisible but keeps its space, and a RankFragment fills the container. It also
     * attaches the radio, card, image and app bar listeners.
     */
    private fun setupDashboard() {
        setupToolbar()
        binding.profileTabLayout.visibility = View.GONE
        // cardData is read at this point, so it has to be assigned before this method runs.
        binding.leadStarsHeader.visibility = View.INVISIBLE
        // Level label shown in the journey header
        binding.levelLabel.text = String.format(
            getString(R.string.level_label_journey),
            cardData?.levelNo,
            cardData?.levelName
        )
        // Switches the collapsed-header title on and off as the app bar scrolls.
        binding.appBarLayout.addOnOffsetChangedListener(appbarOffsetListener)

        replaceFragment(
            binding.fragmentLayout.container.id,
            RankFragment.newInstance(goalsData?.student?.getSaid(), "LeaderBoard Dashboard", isLevelTwo),
            false
        )

        // The radio listener is attached only here, so tab switching works only after the
        // dashboard has been built.
        binding.tabGroup.setOnCheckedChangeListener(checkedChangeListener)
        binding.leadosCard.setOnClickListener {
            openLeadosFragment()
        }

        // The rewards card only shows a coming-soon dialog. Its title is formatted with the leados
        // count currently displayed.
        binding.rewardsCard.setOnClickListener {
            ComingSoonAlertDialog.ComingSoonAlertBuilder(
                this@LeaderBoardContainerActivity,
                resources.getString(R.string.label_unlock_a_variety_of_gifts_with_the_leados_you_collect)
            )
                .setTitle(
                    java.lang.String.format(
                        getString(R.string.label_leados),
                        binding.leadosCount.text.toString()
                    )
                )
                .setBadgeText(resources.getString(R.string.label_coming_soon))
                .build()
                .show()
        }

        // A new picture is picked and cropped; onActivityResult uploads the crop.
        binding.profileImage.setOnClickListener { CropImage.activity().start(this) }

        // Holds the URL that onProfilePicUpdated saves. An empty value shows the default avatar
        // for the student's gender.
        val profileUrl = preferences.getString("profile_pic")
        if (profileUrl.isNotEmpty()) {
            loadProfilePic(profileUrl)
        } else {
            setDefaultProfileImage()
        }

        if (isJourneyEnabled) {
            binding.leadStartButton.visibility = View.VISIBLE
        } else {
            binding.leadStartButton.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setToolbarTitle(resources.getString(R.string.my_journey_button_label))
    }

    /**
     * verticalOffset is 0 when the bar is expanded and becomes more negative as it scrolls up.
     * Example: with a range of 300, an offset of -300 gives 0, so the title shows; an offset of
     * -120 hides it.
     */
    private val appbarOffsetListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                //Collapsed
                binding.toolbarTitle.visibility = View.VISIBLE
            } else {
                //Expanded
                binding.toolbarTitle.visibility = View.INVISIBLE
            }
        }

    /**
     * Any checked id other than the two buttons is ignored. The profile tab always opens here at
     * index 1.
     */
    private val checkedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.leadStartButton -> {
                    showProfileTab(1)
                }

                R.id.journeyButton -> {
                    showJourneyTab()
                }
            }
        }

    fun setBinding(binding: LeaderBoardBinding) {
        this.binding = binding
    }

    /**
     * Hides the content layout. showFragmentContainer reverses this, and showProfileTab,
     * showJourneyTab and onBackPressed call that.
     */
    fun hideFragmentContainer() {
        binding.contentLayout.visibility = View.GONE
    }

    fun showFragmentContainer() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    /**
     * Despite its name, this method changes only profileTabLayout.
     */
    fun setContentVisibility(visibility: Int) {
        binding.profileTabLayout.visibility = visibility
    }

    /**
     * Fills two matching cards, selfRankCard and journeyRankCard, with the same rank data.
     * showSelfRankCard and showJourneyRankCard choose which one is visible. A null rank or null
     * points produces empty text.
     */
    fun bindSelfRank(selfRank: StudentRanks, fromScreen: String) {
        // Self rank card
        binding.selfRankCard.rankText.text = selfRank.rank?.toString() ?: ""
        binding.selfRankCard.nameText.text = selfRank.name
        binding.selfRankCard.pointsText.text = selfRank.point?.toString() ?: ""
        val earnMoreBtnTab = binding.selfRankCard.earnMoreButton
        // The lambda ends in an assignment, so run returns Unit when earnMoreXp is set and null
        // when it is not. That null check picks whether the button shows.
        val earnMoreActionTab = selfRank.earnMoreXp?.run {
            earnMoreBtnTab.visibility = View.VISIBLE
            earnMoreBtnTab.text = action?.title ?: ""
        }
        if (earnMoreActionTab == null) {
            earnMoreBtnTab.visibility = View.GONE
        }
        // earnMoreXp is read again when the button is clicked. A null target screen is still
        // tracked, and openEarnMoreScreen then does nothing with it.
        earnMoreBtnTab.setOnClickListener {
            trackBannerClicked(fromScreen, selfRank.earnMoreXp?.getAction()?.getToScreen())
            openEarnMoreScreen(selfRank.earnMoreXp?.getAction()?.getToScreen(), fromScreen)
        }
        // Uses the application-level context. The gender-based default avatar serves as both the
        // placeholder and the error image.
        val safeContext = ParentsApplication.safeContext
        Glide.with(safeContext).load(selfRank.studentImageUrl).circleCrop()
            .placeholder(getDefaultAvatarRes()).error(getDefaultAvatarRes()).into(binding.selfRankCard.avatarImage)

        // Journey rank card
        binding.journeyRankCard.rankText.text = selfRank.rank?.toString() ?: ""
        binding.journeyRankCard.nameText.text = selfRank.name
        binding.journeyRankCard.pointsText.text = selfRank.point?.toString() ?: ""
        val earnMoreBtn = binding.journeyRankCard.earnMoreButton
        val earnMoreAction = selfRank.earnMoreXp?.run {
            earnMoreBtn.visibility = View.VISIBLE
            earnMoreBtn.text = action?.title ?: ""
        }
        if (earnMoreAction == null) {
            earnMoreBtn.visibility = View.GONE
        }
        earnMoreBtn.setOnClickListener {
            trackBannerClicked(fromScreen, selfRank.earnMoreXp?.getAction()?.getToScreen())
            openEarnMoreScreen(selfRank.earnMoreXp?.getAction()?.getToScreen(), fromScreen)
        }
        Glide.with(safeContext).load(selfRank.studentImageUrl).circleCrop()
            .placeholder(getDefaultAvatarRes()).error(getDefaultAvatarRes()).into(binding.journeyRankCard.avatarImage)

        //Show rank indicator
        if ((selfRank.posIndicator ?: 0) < 0) {
            binding.selfRankCard.positionIndicator.visibility = View.VISIBLE
            binding.journeyRankCard.positionIndicator.visibility = View.VISIBLE
            binding.selfRankCard.positionIndicator.setImageResource(R.drawable.ic_arrow_down_red)
            binding.journeyRankCard.positionIndicator.setImageResource(R.drawable.ic_arrow_down_red)
        } else if ((selfRank.posIndicator ?: 0) > 0) {
            binding.selfRankCard.positionIndicator.visibility = View.VISIBLE
            binding.journeyRankCard.positionIndicator.visibility = View.VISIBLE
            binding.selfRankCard.positionIndicator.setImageResource(R.drawable.ic_arrow_up_green)
            binding.journeyRankCard.positionIndicator.setImageResource(R.drawable.ic_arrow_up_green)
        } else {
            binding.selfRankCard.positionIndicator.visibility = View.INVISIBLE
            binding.journeyRankCard.positionIndicator.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the home quiz type opens a screen. Invite and earn, any other value and null all do
     * nothing.
     */
    private fun openEarnMoreScreen(action: String?, fromScreen: String) {
        if (action == ScreenType.HOME_QUIZ.getType()) {
            NetworkUtils.openHomeQuiz(this@LeaderBoardContainerActivity, fromScreen)
        } else if (action == ScreenType.INVITE_AND_EARN.getType()) {
            // No screen is opened for invite and earn
        }
    }

    /**
     * The two cards are shown one at a time: making one visible sets the other to GONE.
     */
    fun showSelfRankCard() {
        binding.selfRankCard.getRoot().visibility = View.VISIBLE
        binding.journeyRankCard.getRoot().visibility = View.GONE
    }

    fun showJourneyRankCard() {
        binding.selfRankCard.getRoot().visibility = View.GONE
        binding.journeyRankCard.getRoot().visibility = View.VISIBLE
    }

    fun setSelfRankVisibility(visibility: Int) {
        binding.selfRankCard.getRoot().visibility = visibility
    }

    fun setJourneyVisibility(visibility: Int) {
        binding.journeyRankCard.getRoot().visibility = visibility
    }

    /**
     * Opens a JourneyFragment for the clicked level, using the argument keys below. level_viewed
     * is clickedLevel plus one: clickedLevel 2 sends requestedLevel 2 and level_viewed 3. The
     * leados count is copied from the displayed text.
     */
    override fun onJourneyLevelClicked(
        stageJourneyDetails: MyJourneyModel,
        saId: Int,
        previousScreen: String,
        clickedLevel: Int,
        currentLevelName: String
    ) {
        val fragment = JourneyFragment()
        val bundle = Bundle()

        bundle.putInt("student_admission_id", saId)
        bundle.putString("fromScreen", previousScreen)
        bundle.putParcelable("journeyData", stageJourneyDetails)
        bundle.putInt("requestedLevel", clickedLevel)
        bundle.putParcelable("goalcommondata", goalsData)
        bundle.putString("leados_count", binding.leadosCount.text.toString())
        bundle.putInt("level_viewed", clickedLevel + 1)
        bundle.putString("level_viewed_name", currentLevelName)

        fragment.arguments = bundle

        // Passes true here, unlike the dashboard and tab swaps. onBackPressed pops the back stack
        // while it has entries.
        replaceFragment(
            binding.fragmentLayout.container.id,
            fragment,
            true
        )
    }

    /**
     * Opens JourneyDetailsFragment inside GoalsContainerActivity by passing its class name. The
     * intent is built only from goalsData.
     */
    override fun openMyJourney() {
        val bundle = Bundle().apply {
            putString("fragment_to_load", JourneyDetailsFragment::class.java.canonicalName)
            putBoolean("isToolBarEnabled", true)
            putBoolean("KEY_DOWNLOAD_ICON", false)
            putString("fromScreen", "My Journey")
        }
        val intent = goalsData?.let {
            GoalsContainerActivity.newIntent(
                this,
                it,
                bundle
            )
        }

        startActivity(intent)
    }

    private fun setDefaultProfileImage() {
        binding.profileImage.setImageResource(getDefaultAvatarRes())
    }

    /**
     * code is a string resource id. The message is shown as a toast, and the main layout is
     * replaced by the error layout.
     */
    override fun showErrorMessage(code: Int) {
        val message = getString(code);
        showToast(message);
        binding.mainLayout.visibility = View.GONE;
        binding.errorLayout.getRoot().visibility = View.VISIBLE;
    }

    /**
     * Enables collapsing scroll and switches the header image and button weights. It then replaces
     * the container with ProfileTabFragment, opened at initialTabIndex and given the current
     * cardData.
     */
    private fun showProfileTab(initialTabIndex: Int) {
        enableAppBarScroll()
        binding.headerBackground.setImageResource(R.drawable.leader_board_mountain_bg)
        binding.leadStartButton.setTypeface(null, Typeface.BOLD)
        binding.journeyButton.setTypeface(null, Typeface.NORMAL)
        binding.profileTabLayout.visibility = View.VISIBLE
        replaceFragment(
            binding.fragmentLayout.container.id,
            ProfileTabFragment.newInstance(
                goalsData?.student?.getSaid(),
                "LeaderBoard Dashboard",
                initialTabIndex,
                cardData
            ),
            false
        )
        binding.toolbarTitle.text = getString(R.string.my_profile_label)
        binding.leadStarsHeader.visibility = View.VISIBLE
        showFragmentContainer()
    }

    /**
     * The app bar scrolls with the content until it is collapsed to its minimum height.
     * showJourneyTab clears these flags again.
     */
    private val profileScrollFlags =
        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

    /**
     * Pins the app bar and puts a fresh RankFragment in the container, always with the level-two
     * flag set to false. Both rank cards are hidden.
     */
    private fun showJourneyTab() {
        disableAppBarScroll()
        binding.headerBackground.setImageResource(R.drawable.ic_leaderboard_sun_ray)
        binding.journeyButton.setTypeface(null, Typeface.BOLD)

        binding.leadStartButton.setTypeface(null, Typeface.NORMAL)
        replaceFragment(
            binding.fragmentLayout.container.id,
            RankFragment.newInstance(
                goalsData?.student?.getSaid(),
                "LeaderBoard Dashboard",
                false
            ),
            false
        )
        binding.profileTabLayout.visibility = View.GONE
        binding.toolbarTitle.text = resources.getString(R.string.my_journey_button_label)
        setSelfRankVisibility(View.GONE)
        setJourneyVisibility(View.GONE)
        binding.leadStarsHeader.visibility = View.INVISIBLE
        showFragmentContainer()
    }

    /**
     * The displayed leados count text is handed to GoalsContainerActivity, which is launched only
     * from goalsData.
     */
    private fun openLeadosFragment() {
        val bundle = Bundle().apply {
            putString("fragment_to_load", LeadosFragment::class.java.canonicalName)
            putBoolean("isToolBarEnabled", false)
            putString("leados_count", binding.leadosCount.text.toString())
        }

        startActivity(goalsData?.run { GoalsContainerActivity.newIntent(this@LeaderBoardContainerActivity, this, bundle) })
    }

    /**
     * Saves the URL to both the database and the preferences, so the next setupDashboard loads it.
     * The progress view stays visible until either Glide callback hides it.
     */
    override fun onProfilePicUpdated(imageUrl: String, saId: String) {
        database.updateStudentProfilePicUrl(imageUrl, saId)
        preferences.saveString("profile_pic", imageUrl)
        binding.profileProgress.visibility = View.VISIBLE
        loadProfilePic(imageUrl)
    }

    private fun loadProfilePic(imageUrl: String) {
        val safeContext = ParentsApplication.safeContext
        // Load profile picture; falls back to the default avatar on failure
        Glide.with(safeContext)
            .load(imageUrl)
            .circleCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.profileProgress.visibility = View.GONE
                    // Returning false lets Glide put the loaded drawable into profileImage.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.profileProgress.visibility = View.GONE
                    setDefaultProfileImage()
                    // Returning true keeps Glide from replacing the default avatar set above.
                    return true
                }
            })
            .into(binding.profileImage)
    }

    /**
     * Handles only the crop request. A successful crop turns the result Uri into a file and
     * uploads it, but nothing happens if no file is returned. An error result is logged. Any other
     * result code, such as a cancel, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                RESULT_OK -> {
                    val resultUri: Uri = result.uri
                    val file = FileHelper.getFileFromUri(this, resultUri)
                    file?.let {
                        // Get current student ID from goalsData
                        val currentStudentId = goalsData?.student?.getId()?.toString() ?: ""
                        presenter.uploadProfilePic("4.0.1", currentStudentId, file)
                    }
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val error: Exception? = result.error
                    AppLogger.logException(error)
                }
            }
        }
    }

    /**
     * Runs for every attached fragment. Each RankFragment, including those from setupDashboard and
     * showJourneyTab, gets this activity as its listener so level clicks reach
     * onJourneyLevelClicked.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is RankFragment) {
            val rankFragment: RankFragment = fragment
            rankFragment.setListener(this@LeaderBoardContainerActivity)
        }
    }

    /**
     * A gender of "1" gives the boy icon and "0" gives the girl icon. Any other value, including
     * null, gives the family icon.
     */
    private fun getDefaultAvatarRes(): Int {
        return when {
            "1".equals(goalsData?.student?.getGender(), ignoreCase = true) -> R.drawable.pa_selectstudent_boy_icon
            "0".equals(goalsData?.student?.getGender(), ignoreCase = true) -> R.drawable.pa_selectstudent_girl_icon
            else -> R.drawable.family
        }
    }

    override fun onBackPressed() {
        // While fragments are on the back stack, one is popped and the content layout is shown
        // again. Otherwise the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack();
            showFragmentContainer();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. They update the count text each time
     * RewardDataStore posts a value.
     */
    private fun observeRewardCounts() {
        RewardDataStore.quantityRewards.observe(this) { rewards ->
            setRewardsCountText(rewards)
        }
        RewardDataStore.quantityLEADos.observe(this) { leados ->
            setLeadosCountText(leados)
        }
    }

    /**
     * A null count clears the text.
     */
    private fun setRewardsCountText(count: Int?) {
        binding.rewardsCount.text = count?.toString() ?: ""
    }

    private fun setLeadosCountText(count: Int?) {
        binding.leadosCount.text = count?.toString() ?: ""
    }

    /**
     * Disable app bar scroll to make app bar fixed
     */
    private fun disableAppBarScroll() {
        // Scroll flags of 0 pin the app bar. Setting the layout params again applies the change.
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        binding.collapsingToolbar.layoutParams = params
    }

    /**
     * Enable app bar scroll to make app bar scrollable
     */
    private fun enableAppBarScroll() {
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = profileScrollFlags
        binding.collapsingToolbar.layoutParams = params
    }

    /**
     * banner_campaign is always sent empty, and banner_type may be null when no target screen is
     * set.
     */
    private fun trackBannerClicked(fromScreen: String, toScreen: String?) {
        val properties: Properties = Properties()
        properties.put("saId", StudentSession.getCurrentStudent()?.getSaid() ?: 0)
        properties.put("from_screen", fromScreen)
        properties.put("banner_campaign", "")
        properties.put("banner_type", toScreen)
        AnalyticsTracker.trackEvent(
            ParentsApplication.safeContext,
            "banner_clicked",
            properties
        )
    }

    /**
     * newIntent delegates to newDeeplinkIntent with no screen name and tab 1. A flag of -999 means
     * no flags are set on the intent.
     */
    companion object IntentBuilder {

        fun newIntent(
            context: Context,
            goalsData: GoalsCommonData,
            cardData: CardDataEntity?,
            flag: Int
        ): Intent {
            return newDeeplinkIntent(context, goalsData, cardData, flag, null, 1)
        }

        fun newDeeplinkIntent(
            context: Context,
            goalsData: GoalsCommonData,
            cardData: CardDataEntity?,
            flag: Int = -999,
            deeplinkScreenName: String?,
            deeplinkTabName: Int = 1
        ): Intent {
            return Intent(context, LeaderBoardContainerActivity::class.java).apply {
                putExtra("goalcommondata", goalsData);
                putExtra("goalcarddata", cardData);
                // A null name here makes getStringExtra return null, which readIntentExtras turns
                // into an empty string.
                putExtra("deeplink_leaderboard_screen_name", deeplinkScreenName);
                putExtra("deeplink_leaderboard_tab_name", deeplinkTabName);
                if (flag != -999) setFlags(flag);
            }
        }
    }
}
