/*
 * End-to-end Robolectric tests of the leaderboard container against a local backend provided by
 * BackendRule. They cover the summary card, the rank lists, the tab swaps, the coin and reward
 * pages, journey levels, deep links, the profile-picture upload and the error screen. Before each
 * test, signIn stores the test students, saves a token, clears the profile picture and goes
 * online. Tests then launch the activity and poll with until, which drains the main looper before
 * every check so that network callbacks posted back to it can run.
 */
package com.garsavex.parentapp.leaderboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.domain.entity.CardDataEntity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.homequiz.ui.QuizIntroActivity
import com.garsavex.parentapp.leaderboard.model.RewardDataStore
import com.garsavex.parentapp.leaderboard.ui.LeaderBoardContainerActivity
import com.garsavex.parentapp.model.Student
import com.garsavex.parentapp.online
import com.garsavex.parentapp.start.TestStudents
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import fragments.JourneyFragment
import ig.StudentSession
import fragments.LeadosFragment
import fragments.ProfileTabFragment
import fragments.RankFragment
import journey.JourneyDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import utils.SharedPreferenceManager
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class LeaderBoardContainerActivityTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Ravi's student id 11 appears in the uploaded picture path, and his said 501 is used for the
     * database lookup and the quiz intent.
     */
    private val ravi = GoalsCommonData(student = Student().apply { setId(11); setSaid(501); setGender("1") })

    @Before
    fun signIn() {
        TestStudents.store()
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        // Cleared so the upload test can wait for this preference to become non-empty.
        SharedPreferenceManager.getInstance().putString("profile_pic", "")
        online()
    }

    private fun launch(intent: Intent): LeaderBoardContainerActivity =
        Robolectric.buildActivity(LeaderBoardContainerActivity::class.java, intent).setup().get()

    /**
     * Each poll drains the main looper first, because results that come back from the backend are
     * delivered as posted work.
     */
    private fun until(check: () -> Boolean) = backend.await {
        shadowOf(Looper.getMainLooper()).idle()
        check()
    }

    /**
     * Finds the fragment currently shown in the activity's own container.
     */
    private fun LeaderBoardContainerActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(getBinding().fragmentLayout.container.id)

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads the index-th child of a list, which each screen fills with TextViews.
     */
    private fun Fragment.line(listId: Int, index: Int) =
        requireView().findViewById<LinearLayout>(listId)!!.getChildAt(index) as TextView

    @Test
    fun withoutCardDataTheCardAndRanksComeFromTheServerAndTheTabsSwapTheirFragments() {
        // With this flag on, the lead-stars button is expected to be visible.
        SharedPreferenceManager.getInstance().putBoolean("isLeadStarsEnabled", true)
        StudentSession.setCurrentStudent(ravi.student)
        // No card data is passed, so the card values below come from the server.
        val activity = launch(LeaderBoardContainerActivity.newIntent(app, ravi, null, -999))
        val binding = activity.getBinding()

        until { binding.journeyRankCard.getRoot().visibility == View.VISIBLE }
        assertEquals("2", binding.rewardsCount.text.toString())
        assertEquals("35", binding.leadosCount.text.toString())
        assertEquals("Level 2: Achiever", binding.levelLabel.text.toString())
        assertEquals(View.VISIBLE, binding.leadStartButton.visibility)
        assertTrue(activity.shown() is RankFragment)
        // all time: 1640, 990, then Ravi's 820; second at the last ranking, so one place down
        with(binding.journeyRankCard) {
            assertEquals("3", rankText.text.toString())
            assertEquals("820", pointsText.text.toString())
            assertEquals(R.drawable.ic_arrow_down_red, shadowOf(positionIndicator.drawable).createdFromResId)
            // 990 minus 820 is 170, and one more point passes second place, so the button reads
            // 171.
            assertEquals("Earn 171 XPs to reach rank 2", earnMoreButton.text.toString())
            earnMoreButton.performClick()
        }
        val quiz = shadowOf(activity).nextStartedActivity
        assertEquals(QuizIntroActivity::class.java.name, quiz.component?.className)
        assertEquals(501, quiz.getIntExtra("SAID", 0))
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("event banner_clicked") })

        // Switches to ProfileTabFragment with the self-rank card in place of the journey card, and
        // the title changes to "My Profile".
        binding.leadStartButton.performClick()
        until { binding.selfRankCard.getRoot().visibility == View.VISIBLE }
        assertTrue(activity.shown() is ProfileTabFragment)
        assertEquals("My Profile", binding.toolbarTitle.text.toString())
        assertEquals("1. Kabir Shah: 1640 XPs", activity.shown()!!.line(R.id.rankList, 0).text.toString())
        assertEquals(View.GONE, binding.journeyRankCard.getRoot().visibility)

        // The journey button swaps back. The wait covers both the fragment and the card, since
        // they update separately.
        binding.journeyButton.performClick()
        until { activity.shown() is RankFragment && binding.journeyRankCard.getRoot().visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.selfRankCard.getRoot().visibility)
        assertEquals("My Journey", binding.toolbarTitle.text.toString())
    }

    @Test
    fun coinsOpenTheirPageInTheGoalsContainerAndRewardsAreComingSoon() {
        // Card values are passed in here instead of being fetched.
        val card = CardDataEntity(levelNo = 2, levelName = "Achiever", totalLEADos = 35, totalRewards = 2,
            rewardProgramEnabled = true, xpNewTag = false)
        val activity = launch(LeaderBoardContainerActivity.newIntent(app, ravi, card, -999))
        val binding = activity.getBinding()
        // Values set on RewardDataStore override the card: 40 coins shows as "40", and null
        // rewards shows as an empty string.
        RewardDataStore.quantityLEADos.value = 40
        RewardDataStore.quantityRewards.value = null
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("40", binding.leadosCount.text.toString())
        assertEquals("", binding.rewardsCount.text.toString())

        // The coin card starts GoalsContainerActivity. Launching that intent is expected to show
        // LeadosFragment titled with the same 40 coins.
        binding.leadosCard.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GoalsContainerActivity::class.java.name, started.component?.className)
        val goals = Robolectric.buildActivity(GoalsContainerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("40 coins", goals.supportFragmentManager.fragments.first { it is LeadosFragment }.text(R.id.pageTitle))

        // Rewards open a dialog instead of a page, reusing the coin count in its header.
        binding.rewardsCard.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("40 coins", dialog.requireViewById<TextView>(R.id.tvHeaderTitle).text.toString())
        assertEquals("Coming soon", dialog.requireViewById<TextView>(R.id.tvComingSoon).text.toString())
    }

    @Test
    fun aJourneyLevelOpensItsPageAndMyJourneyOpensTheDetailsInTheGoalsContainer() {
        val activity = launch(LeaderBoardContainerActivity.newIntent(app, ravi, null, -999))
        // Waits until all four levels have been added to the list.
        until { activity.shown()?.view?.findViewById<LinearLayout>(R.id.levelList)?.childCount == 4 }
        val ranks = activity.shown()!!

        // Tapping the third row, index 2, is expected to request level 3.
        ranks.line(R.id.levelList, 2).performClick()
        until { activity.shown() is JourneyFragment }
        val level = activity.shown()!!
        assertEquals(3, level.requireArguments().getInt("requestedLevel"))
        assertEquals(4, level.requireArguments().getInt("level_viewed"))
        assertEquals("Achiever", level.requireArguments().getString("level_viewed_name"))
        assertEquals("Level 3: Champion", level.text(R.id.pageTitle))
        assertEquals("1500 to 2999 XPs, 1 other students", level.line(R.id.pageLines, 0).text.toString())
        // Back is expected to pop the level page and return the same rank fragment instance, not a
        // new one.
        activity.onBackPressed()
        until { activity.shown() === ranks }

        // My Journey leaves this activity: the started intent names JourneyDetailsFragment for the
        // goals container.
        ranks.requireView().findViewById<View>(R.id.myJourneyButton)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JourneyDetailsFragment::class.java.canonicalName, started.getStringExtra("fragment_to_load"))
        val goals = Robolectric.buildActivity(GoalsContainerActivity::class.java, started).setup().get()
        until { goals.supportFragmentManager.fragments.any { it is JourneyDetailsFragment && it.text(R.id.pageTitle).isNotEmpty() } }
        assertEquals("Achiever, 820 XPs earned",
            goals.supportFragmentManager.fragments.first { it is JourneyDetailsFragment }.text(R.id.pageTitle))
    }

    @Test
    fun aCroppedProfilePictureIsUploadedAndItsAddressSavedAndShown() {
        val activity = launch(LeaderBoardContainerActivity.newIntent(app, ravi, null, -999))
        until { activity.shown() is RankFragment }
        activity.getBinding().profileImage.performClick()
        // The profile image starts the cropper for a result, using the library's crop request
        // code.
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode)

        // The cropper is only created, which is enough for it to start its content picker.
        val cropper = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).create().get())
        val pick = cropper.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // An 80 by 60 PNG written to the cache stands in as the picked photo.
        val photo = File(app.cacheDir, "photo.png").also { ImageIO.write(BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", it) }
        cropper.receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(Activity.RESULT_OK, cropper.resultCode)
        // The cropper's result is handed back to the leaderboard activity, as the framework would,
        // and this starts the upload.
        shadowOf(activity).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        until { SharedPreferenceManager.getInstance().getString("profile_pic").isNotEmpty() }

        val url = SharedPreferenceManager.getInstance().getString("profile_pic")
        // The saved address is expected under the backend's profile files, prefixed with student
        // id 11.
        assertTrue(url, url.startsWith(backend.server.baseUrl() + "files/profile/11-"))
        assertEquals(url, Parent_database.getInstance().getStudentDataBySaId(501).getStudentProfilePicUrl())
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        // The spinner may hide after the preference is written, so it is polled separately.
        until { activity.getBinding().profileProgress.visibility == View.GONE }
    }

    @Test
    fun deepLinksChooseTheScreenAndTheTab() {
        // The "lead_stars" link with tab 0 is expected to open the profile view with this week's
        // ranks.
        val stars = launch(LeaderBoardContainerActivity.newDeeplinkIntent(app, ravi, null, -999, "lead_stars", 0))
        until { stars.getBinding().selfRankCard.getRoot().visibility == View.VISIBLE }
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("event app_opened_new") })
        // this week: 210, 180, then Ravi's 140; fourth at the last ranking, so one place up
        assertEquals("1. Kabir Shah: 210 XPs", stars.shown()!!.line(R.id.rankList, 0).text.toString())
        with(stars.getBinding().selfRankCard) {
            assertEquals("3", rankText.text.toString())
            assertEquals(R.drawable.ic_arrow_up_green, shadowOf(positionIndicator.drawable).createdFromResId)
        }

        val rewards = launch(LeaderBoardContainerActivity.newDeeplinkIntent(app, ravi, null, -999, "my_rewards", 1))
        // "my_rewards" hands off to another activity, so the test waits for that start.
        until { shadowOf(rewards).peekNextStartedActivity() != null }
        assertEquals(LeadosFragment::class.java.canonicalName, shadowOf(rewards).nextStartedActivity.getStringExtra("fragment_to_load"))

        // "L2" is expected to open the journey page for level 2.
        val levelTwo = launch(LeaderBoardContainerActivity.newDeeplinkIntent(app, ravi, null, -999, "L2", 1))
        until { levelTwo.shown() is JourneyFragment }
        assertEquals("Level 2: Achiever", levelTwo.shown()!!.text(R.id.pageTitle))
    }

    @Test
    fun aCardTheServerRefusesShowsTheErrorScreen() {
        // The backend refuses this student's card. The test expects the error layout shown, the
        // main layout hidden and a toast.
        val stranger = GoalsCommonData(student = Student().apply { setId(99); setSaid(999) })
        val activity = launch(LeaderBoardContainerActivity.newIntent(app, stranger, null, -999))
        until { activity.getBinding().errorLayout.getRoot().visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.getBinding().mainLayout.visibility)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
    }
}
