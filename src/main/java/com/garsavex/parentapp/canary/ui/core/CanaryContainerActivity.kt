/*
 * Hosts one fragment chosen by a ContainerConfig from the launching intent, together with a back
 * button, an XP counter and looping background music. createIntent packs the caller's extras and
 * the config. onCreate reads the config before setupToolbar because loadFragment needs it to pick
 * the fragment, which gets the same extras as its arguments. The counter mirrors XpStore's
 * LiveData, and showXpCompletion writes the new total back into that LiveData. The background
 * player runs from onStart until onStop releases it.
 */
package com.garsavex.parentapp.canary.ui.core

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import audio.SoundIds
import com.garsavex.parentapp.base.data.model.CommonXpCompletionModel
import com.garsavex.parentapp.canary.ui.uimodel.ContainerConfig
import base.BaseActivity
import base.FragmentBackHandler
import dialog.RefreshCallback
import dialog.XpCompletionDialog
import xp.XpStore
import ui.BindingConstants
import com.garsavex.parentapp.R.id as ContainerIds
import factory.FragmentFactory
import bindings.CanaryContainerBinding

class CanaryContainerActivity : BaseActivity() {

    /**
     * Null before readConfig or when the intent carried none; safe calls then mean the toolbar is
     * disabled and the fragment key is empty.
     */
    private var config: ContainerConfig? = null
    private lateinit var binding: CanaryContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, BindingConstants.activityCanaryContainer)
        setContentView(binding.root)
        readConfig()
        observeXp()
        setupToolbar()
        startBackgroundMusic()
    }

    private fun readConfig() {
        config = intent.extras?.getParcelable(CANARY_CONTAINER_CONFIG_KEY)
        intent.extras?.getInt(SA_ID)
    }

    private fun setupToolbar() {
        // With the toolbar disabled the back button gets no listener and the XP popup is hidden.
        if (config?.isToolbarEnabled == true) {
            setupToolbarListener()
        } else {
            binding.xpPopup.visibility = View.GONE
        }
        // Without extras no fragment is loaded, and the config, itself an extra, is null too.
        intent.extras?.let { extras ->
            loadFragment(extras)
        }
    }

    private fun setupToolbarListener() = binding.backButton.setOnClickListener {
        onToolbarBackClicked(it)
    }

    private fun onToolbarBackClicked(it: View) {
        onBackPressed()
    }

    private fun loadFragment(extras: Bundle) {
        // A null config or fragment name hands FragmentFactory an empty string.
        val containerFragment: Fragment = FragmentFactory.createFragmentFor(config?.fragmentToLoad ?: "")
        containerFragment.arguments = extras
        // The fragment's canonical class name serves as its tag.
        replaceFragment(ContainerIds.fragment_container, containerFragment, containerFragment.javaClass.canonicalName, false)
    }

    private fun observeXp() {
        XpStore.xpLiveData().observe(this, ::onXpChanged)
    }

    private fun onXpChanged(xp: Int?) {
        // A null value is shown as the text "null".
        binding.xpText.text = xp.toString()
    }

    fun hideXpPopup() {
        binding.xpPopup.visibility = View.GONE
    }

    // Only leaves when the loaded fragment allows going back.
    override fun onBackPressed() {
        // An empty container yields false, so back is ignored; a hosted fragment must implement
        // FragmentBackHandler because the cast is unchecked.
        supportFragmentManager.findFragmentById(ContainerIds.fragment_container).let {
            val handledByChildren = it?.let { fragment ->
                val backHandler: FragmentBackHandler = (fragment as FragmentBackHandler)
                backHandler.canGoBack()
            } ?: false
            if (handledByChildren)
                super.onBackPressed()
        }

    }

    companion object {
        const val CANARY_CONTAINER_CONFIG_KEY = "CanaryContainerConfig"
        const val SA_ID = "saId"

        /**
         * The config is put after the caller's extras, so it overrides any extra under the same
         * key; readConfig reads it back from there.
         */
        fun createIntent(context: Context, intentExtras: Bundle, config: ContainerConfig): Intent {
            val intent = Intent(context, CanaryContainerActivity::class.java)
            intent.putExtras(intentExtras)
            intent.putExtra(CANARY_CONTAINER_CONFIG_KEY, config)
            return intent
        }
    }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Releases any existing player first, so repeated calls never keep two loops alive; it does
     * not start playback, onStart does. Volume is 0 on the left channel and 0.2 on the right, and
     * if create returns null the field stays null.
     */
    fun startBackgroundMusic() {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, SoundIds.backgroundMusic)?.apply {
            isLooping = true
            setVolume(0.0f, 0.2f)
        }
    }

    /**
     * Each chime gets its own player, separate from the background track and released once
     * playback completes.
     */
    fun playChime() {
        MediaPlayer.create(this, SoundIds.chime)?.apply {
            setVolume(0.0f, 0.8f)
            setOnCompletionListener { it.release() }
            start()
        }
    }

    fun playSuccessSound() {
        MediaPlayer.create(this, SoundIds.successSound).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    fun showXpCompletion(title: String?, xpEarned: Int?, message: String?) {
        if (!isStateLost()) {
            XpCompletionDialog(CommonXpCompletionModel(xpEarned, title, ""), RefreshListener())
                .show(supportFragmentManager, CanaryContainerActivity::class.java.canonicalName)

            // Adds earned XP to the stored total, e.g. 120 plus 30 sets 150, which onXpChanged
            // then displays; nothing changes if either value is null.
            val currentXp = XpStore.xpLiveData().value
            if (currentXp != null && xpEarned != null) {
                XpStore.xpLiveData().value = currentXp + xpEarned
            }
        }
    }

    /**
     * Refresh requests from the dialog are accepted and ignored.
     */
    class RefreshListener : RefreshCallback {
        override fun onRefresh() {
        }
    }

    /**
     * Stops without releasing; a stopped MediaPlayer must be prepared again before restarting,
     * which onStart sidesteps by building a new player.
     */
    fun stopBackgroundMusic() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
    }

    /**
     * Recreates the player on every start, so the one built in onCreate is released here before
     * anything plays.
     */
    override fun onStart() {
        startBackgroundMusic()
        mediaPlayer?.start()
        super.onStart()
    }

    override fun onStop() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        // Clearing the field after release stops later calls from touching a released player.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onStop()
    }
}
