/*
 * Tests CanaryContainerActivity with Robolectric's MediaPlayer shadow. The activity hosts the
 * fragment named by its ContainerConfig, shows the XP total in a pill, plays looping background
 * music and a separate chime, and shows an XpCompletionDialog that adds the earned XP. The @Before
 * hook gives every media source a one-second length and records each created MediaPlayer in order,
 * so the last entry in created is the newest player. The back test checks that a web page takes
 * back presses until it is done, and that the default fragment lets the activity leave at once.
 */
package com.garsavex.parentapp.canary

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import base.DefaultFragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.WEB_PAGE
import com.garsavex.parentapp.backWalksTheWebPageThenLeaves
import com.garsavex.parentapp.webPage
import com.garsavex.parentapp.canary.ui.core.CanaryContainerActivity
import com.garsavex.parentapp.canary.ui.uimodel.ContainerConfig
import dialog.XpCompletionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xp.XpStore

@RunWith(RobolectricTestRunner::class)
class CanaryContainerActivityTest {
    /**
     * Filled in creation order by the create listener. The first test relies on the chime's player
     * being added after the music's.
     */
    private val created = mutableListOf<MediaPlayer>()

    @Before
    fun sounds() {
        // The placeholder sounds are not decoded here: every source plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> created.add(player) }
    }

    /**
     * Every launch adds SA_ID 501 to its extras and a config with the toolbar enabled. An empty
     * screen name gives a DefaultFragment, as the first test shows.
     */
    private fun start(screen: String, extras: Bundle = Bundle()): CanaryContainerActivity {
        val intent = CanaryContainerActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            extras.apply { putInt(CanaryContainerActivity.SA_ID, 501) },
            ContainerConfig(screen, isToolbarEnabled = true)
        )
        return Robolectric.buildActivity(CanaryContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun hostsTheNamedFragmentWithTheXpPillMusicAndTheXpCompletion() {
        XpStore.xpLiveData().value = 40
        val activity = start("")
        // supportActionBar stays null even though the config enables the toolbar.
        assertNull(activity.supportActionBar)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as DefaultFragment
        assertEquals(501, fragment.requireArguments().getInt("saId"))
        val xpText = activity.requireViewById<TextView>(R.id.xp_text)
        assertEquals("40", xpText.text.toString())
        val music = created.last()
        assertTrue(music.isLooping && music.isPlaying)

        activity.playChime()
        // The chime plays on a new player instance, which is why stopping the background music
        // afterwards can be checked on the first player alone.
        assertTrue(created.last() !== music && created.last().isPlaying)
        activity.stopBackgroundMusic()
        assertFalse(music.isPlaying)

        activity.showXpCompletion("Well done", 20, "You finished the story")
        shadowOf(Looper.getMainLooper()).idle()
        // Completing with 20 XP raises the pill from 40 to 60 once the looper has run.
        assertEquals("60", xpText.text.toString())
        // The dialog's fragment tag is the activity's canonical class name. Pressing done must
        // remove it from the fragment manager.
        val dialog = activity.supportFragmentManager.findFragmentByTag(CanaryContainerActivity::class.java.canonicalName) as XpCompletionDialog
        assertEquals("Well done", dialog.requireView().requireViewById<TextView>(R.id.tv_xp_title).text.toString())
        dialog.requireView().requireViewById<View>(R.id.btn_xp_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CanaryContainerActivity::class.java.canonicalName) == null)

        activity.hideXpPopup()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.xp_popup).visibility)
    }

    @Test
    fun backLeavesOnlyWhenTheFragmentAllowsIt() {
        val web = start(WEB_PAGE, webPage())
        // A click on the screen's own back button is given as the way to press back.
        web.backWalksTheWebPageThenLeaves { web.requireViewById<View>(R.id.back_button).performClick() }

        val fallback = start("")
        fallback.requireViewById<View>(R.id.back_button).performClick()
        assertTrue(fallback.isFinishing)
    }
}
