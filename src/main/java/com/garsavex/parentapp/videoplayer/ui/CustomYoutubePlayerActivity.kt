/*
 * Plays a YouTube video in a full-screen activity with a custom control layer and works out where
 * playback should resume. onCreate reads the intent extras into the model fields, the progress
 * recorder and the playback store, then starts the player. Only when the player reports ready is a
 * PlaybackController built, registered as a player and full-screen listener, and the video cued at
 * the computed start. Leaving through back or the corrupt-resource dialog releases the controller
 * and returns the model with RESULT_OK.
 */
package com.garsavex.parentapp.videoplayer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.Group
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassModel
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassVideoCookieModel
import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel
import base.BaseActivity
import player.PlayerView
import playback.PlaybackListener
import controller.PlaybackController
import store.PlaybackStore
import progress.ProgressRecorder
import databinding.ActivityCustomYoutubePlayerBinding
import logging.DebugLog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class CustomYoutubePlayerActivity : BaseActivity(), PlayerView, PlaybackListener {

    private lateinit var viewBinding: ActivityCustomYoutubePlayerBinding

    // Video player related fields
    private var videoPlayerModel: VideoPlayerModel? = null
    /**
     * Start offset in milliseconds. It is converted to whole seconds only when the video is cued.
     */
    private var seekPosition: Long = 0
    /**
     * Stays 0 unless the model carries a positive watchedTill.
     */
    private var resumePosition: Long = 0

    // Model references
    private var goalsCommonData: GoalsCommonData? = null
    private var liveClass: LiveClassModel? = null

    // Controllers
    private var playbackController: PlaybackController? = null
    /**
     * Created with the activity so readIntentExtras can fill it before the player exists.
     */
    private var progressRecorder = ProgressRecorder()
    private var playbackStore = PlaybackStore()

    private lateinit var customPlayerUi: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCustomYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Extras must be read first because the player's onReady callback reads videoPlayerModel.
        // setupPlayer also assigns customPlayerUi, which the overlay click handler needs.
        readIntentExtras()
        setupPlayer()
        setupClickListeners()
    }


    private fun readIntentExtras() {
        if (intent.hasExtra("YOUTUBE_VIDEO_DATA")) {
            videoPlayerModel = intent.getParcelableExtra("YOUTUBE_VIDEO_DATA")
            playbackStore.setVideoPlayerModel(videoPlayerModel)
        }
        if (intent.hasExtra("goalcommondata")) {
            goalsCommonData = intent.getParcelableExtra("goalcommondata")
        }
        if (intent.hasExtra("LIVE_CLASS_MODEL")) {
            liveClass = intent.getParcelableExtra("LIVE_CLASS_MODEL")
        }
        // Runs even when the extras are absent, so the recorder can receive null for either model.
        progressRecorder.setLiveClassModel(liveClass)
        progressRecorder.setGoalsCommonData(goalsCommonData)
    }

    private fun setupClickListeners() {
        viewBinding.overlayView.setOnClickListener {
            // A tap on the overlay reveals the control group again. The safe call skips the change
            // when the custom layout has no view with that id.
            val groupView = customPlayerUi.findViewById<Group>(R.id.group)
            groupView?.visibility = View.VISIBLE
        }
    }

    private fun setupPlayer() {
        progressRecorder.attachView(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Lets the player view follow the activity lifecycle instead of being paused and released
        // by hand.
        lifecycle.addObserver(viewBinding.youtubePlayerView)

        // Inflate the custom player UI layout
        customPlayerUi = viewBinding.youtubePlayerView.inflateCustomPlayerUi(R.layout.custom_youtube_player_ui)

        // controls(0) hides YouTube's own controls so the inflated custom UI drives playback.
        // ivLoadPolicy(3) hides annotations.
        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .ivLoadPolicy(3)
            .ccLoadPolicy(0)
            .build()

        viewBinding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Without a video id no controller is built and nothing is cued, so back and the
                // dialog then skip saving and releasing.
                if (videoPlayerModel?.youtubeVideoId.isNullOrEmpty()) {
                    return
                }

                // Initialize custom player controller
                playbackController = PlaybackController(
                    this@CustomYoutubePlayerActivity,
                    customPlayerUi,
                    youTubePlayer,
                    videoPlayerModel,
                    playbackStore,
                    this@CustomYoutubePlayerActivity
                )
                playbackController?.setProgressRecorder(progressRecorder)
                playbackController?.let {
                    youTubePlayer.addListener(it)
                    viewBinding.youtubePlayerView.addFullScreenListener(it)
                }

                // The controller must exist before this point because computeResumePosition may
                // call onDurationUnavailable or updateCompletion on it.
                updateResumePosition()
                seekPosition = computeResumePosition(resumePosition)
                playbackController?.setStartPosition(seekPosition)
                // cueVideo loads the video without starting it. For example, seekPosition 65500 is
                // cued at 65.0 seconds because Long division drops the 500 ms.
                videoPlayerModel?.youtubeVideoId?.let { videoId ->
                    youTubePlayer.cueVideo(
                        videoId,
                        (seekPosition / 1000).toFloat()
                    )
                }
                playbackController?.onPlayerInitialized()
            }
        }, true, options)
    }


    private fun updateResumePosition() {
        // A null model or a missing watchedTill gives 0, and a value of 0 or less leaves
        // resumePosition unchanged.
        val watchedTill = videoPlayerModel?.watchedTill ?: 0
        if (watchedTill > 0) {
            resumePosition = watchedTill
        }
    }

    private fun loadSavedProgress(): Long {
        // With no model, or no stored row, the saved progress counts as 0.
        val videoPlayerModel = videoPlayerModel ?: return 0
        return Parent_database.getInstance()
            .getLiveClassProgressById(videoPlayerModel.videoId, videoPlayerModel.said) ?: 0
    }

    // A completed task watched past its completion percentage starts again from the beginning
    private fun computeResumePosition(savedPosition: Long): Long {
        // The later of the two positions wins. For example, a database value of 120000 and a
        // watchedTill of 90000 give 120000.
        var adjustedPosition = maxOf(loadSavedProgress(), savedPosition)
        val durationInSeconds = Parent_database.getInstance()
            .getLiveClassVideoDurationById(
                videoPlayerModel?.videoId ?: 0,
                this.videoPlayerModel?.said ?: 0
            ).toInt()
        // When the stored duration is -1, no percentage is computed: the position is stored as it
        // is and the controller is told.
        if (durationInSeconds == -1) {
            DebugLog.log(">>>>> inside get resume pos db update resume from duration is -1")
            playbackStore.setResumePosition(adjustedPosition)
            playbackController?.onDurationUnavailable()
            return adjustedPosition
        }
        // The stored duration is in seconds. For example, 600 becomes 600000 ms.
        val durationInMillis = kotlin.math.abs(durationInSeconds * 1000).toLong()
        // Integer percentage. For example, 570000 * 100 / 600000 gives 95.
        val progressPercentage = adjustedPosition * 100 / durationInMillis
        // The threshold falls back to 90 when the model or its completionPercentage is null.
        if (progressPercentage >= (videoPlayerModel?.completionPercentage ?: 90)) {
            // A completed task past the threshold restarts at 0, and in this branch the playback
            // store's resume position is not updated.
            if (videoPlayerModel?.isTaskCompleted == true) {
                adjustedPosition = 0
                playbackController?.updateCompletion(false)
            } else {
                playbackStore.setResumePosition(adjustedPosition)
            }
        } else {
            playbackStore.setResumePosition(adjustedPosition)
        }
        return adjustedPosition
    }


    /**
     * These playback callbacks have empty bodies, so the events they report trigger nothing in
     * this activity.
     */
    override fun onPlaybackReady(
    ) {
    }

    override fun onPlaybackResumed() {
    }

    override fun onPlaybackError(reason: Int) {
    }

    override fun onVideoIdChanged(newVideoId: String?) {
    }

    override fun onLiveClassLoaded(liveClassModel: LiveClassModel) {
    }

    override fun onPlaybackPaused() {
    }

    override fun onPlaybackBuffering() {
    }

    override fun onPlaybackEnded() {
    }

    override fun showMessageRes(resId: Int) {
        val message = getString(resId)
        showToast(message)
    }

    override fun showErrorMessage(message: String?) {
        // Null or empty messages are dropped without any toast.
        if (!message.isNullOrEmpty()) {
            showToast(message)
        }
    }

    override fun showCorruptResourceDialog(msg: Int) {
        // Avoids building a dialog for an activity that is already closing.
        if (isFinishing) return
        val message = getString(msg)
        LeadCustomAlertDialog.AlertBuilder(this, message)
            .setTitle(getString(R.string.str_title_currupt_resource))
            .setPrimaryAction(getString(R.string.ok))
            .setPrimaryButtonBackground(R.drawable.button_background)
            .setCancelable(false)
            .setCallback(object : LeadCustomAlertDialog.ActionCallback {
                // The controller is released and the result set before finish, so the caller
                // receives the model.
                override fun onPrimaryAction() {
                    playbackController?.release()
                    finishWithResult()
                    this@CustomYoutubePlayerActivity.finish()
                }

                override fun onSecondaryAction() {
                }
            }).build().show()
    }

    override fun onEventLogged(eventName: String) {
    }

    override fun showErrorRes(errorResId: Int) {
        showErrorMessage(getString(errorResId))
    }

    override fun showToastMessage(message: String) {
        showToast(message)
    }

    /**
     * Finishes without calling finishWithResult, so no result intent is set on this path.
     */
    override fun closeScreen() {
        finish()
    }

    override fun onSeekRequested(from: Long, to: Long, seekDirection: String) {
    }

    override fun onCookieReceived(videoCookieModel: LiveClassVideoCookieModel?) {
    }

    override fun onEventTracked(eventName: String) {
    }

    override fun onDialogRequested(title: String, message: String, isWarning: Boolean) {
    }

    private fun finishWithResult() {
        // Returns the model under the same key it arrived with. The value is null when no model
        // was passed in.
        val resultIntent = Intent().apply {
            putExtra("YOUTUBE_VIDEO_DATA", videoPlayerModel)
        }
        setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun onBackPressed() {
        // The position is read from the live controller before release. With no controller,
        // nothing is saved but the result is still set.
        playbackController?.let {
            progressRecorder.saveProgress(it.currentPosition().toLong())
        }
        playbackController?.release()
        finishWithResult()
        super.onBackPressed()
    }
}
