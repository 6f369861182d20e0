/*
 * Plays one YouTube video fullscreen, using a custom overlay instead of the player's own controls.
 * onCreate reads the video model from the intent and then sets up the player. Once the player
 * reports ready, a YoutubePlayerHelper is built around the player and the overlay and registered
 * for player and fullscreen events. The helper reports back through the VideoPlayerCallback
 * methods at the end, which show a toast or close the activity.
 */
package com.garsavex.parentapp.masterclass.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.Group
import base.BaseActivity
import com.garsavex.parentapp.masterclass.ui.uimodel.CommonVideoModel
import masterclassbinding.ActivityMasterClassYoutubeBinding
import resources.LayoutIds as MasterClassLayoutIds
import com.garsavex.parentapp.R.id as MasterClassViewIds
import masterclass.YoutubePlayerHelper
import navigation.VideoPlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import util.VideoUtils as CommonUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer

/**
 * MasterClassYoutubeActivity
 * - Responsibility: render YouTube player for Master Class videos and handle fullscreen.
 */
class MasterClassYoutubeActivity : BaseActivity(), VideoPlayerCallback {

    private lateinit var _viewBinding: ActivityMasterClassYoutubeBinding

    private var videoModel: CommonVideoModel? = null
    private var youtubeHelper: YoutubePlayerHelper? = null
    /**
     * The inflated custom UI, shared by the helper and by the back-button handler, which looks up
     * its control group.
     */
    private var overlayView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        _viewBinding = ActivityMasterClassYoutubeBinding.inflate(layoutInflater)
        setContentView(_viewBinding.root)



        loadVideoModel()
        setupPlayer()
        setupClickListeners()
    }
    private fun loadVideoModel() {
        videoModel = intent.getBundleExtra("bundle")?.getParcelable("videoModel")
    }

    private fun setupPlayer() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        lifecycle.addObserver(_viewBinding.youtubePlayerView)
        // This replaces the player's default UI, so the controls group lives in this overlay and
        // not in the activity binding.
        overlayView = _viewBinding.youtubePlayerView.inflateCustomPlayerUi(MasterClassLayoutIds.youtubeCustomUi)


        // controls(0) hides YouTube's native controls, so only the custom overlay is left to drive
        // playback.
        val playerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .ivLoadPolicy(3)
            .ccLoadPolicy(0)
            .build()

        _viewBinding.youtubePlayerView.initialize(object :
            AbstractYouTubePlayerListener() {
            override fun onReady(player: VideoPlayer) {
                val videoUrl = videoModel?.videoUrl
                // With a null or empty URL no helper is created, so no fullscreen listener is
                // attached and nothing is loaded.
                if (videoUrl.isNullOrEmpty()) return

                youtubeHelper = YoutubePlayerHelper(
                    activity = this@MasterClassYoutubeActivity,
                    overlayView = overlayView,
                    player = player,
                    navigator = this@MasterClassYoutubeActivity
                )

                youtubeHelper?.let { helper ->
                    player.addListener(helper)
                    _viewBinding.youtubePlayerView.addFullScreenListener(helper)
                }

                // The id is taken from the stored URL. If extraction yields null, the player stays
                // ready but empty. loadVideo starts playback at 0 seconds.
                val videoId = videoModel?.videoUrl?.let { CommonUtils.getYoutubeVideoId(it) }
                videoId?.let { player.loadVideo(it, 0f) }
            }
        }, true, playerOptions)
    }

    private fun setupClickListeners() {
        // Tapping back brings the custom player controls into view
        _viewBinding.back.setOnClickListener {
            overlayView?.findViewById<Group>(MasterClassViewIds.groupControls)?.visibility = View.VISIBLE
        }
    }

    /**
     * The helper calls these methods as its navigator. onMessage just forwards the string resource
     * id to showMessage.
     */
    override fun showMessage(msg: Int) {
        showToast(getString(msg))
    }

    override fun onMessage(messageRes: Int) {
        showMessage(messageRes)
    }

    override fun onClose() {
        finish()
    }
}
