/*
 * Plays one entry from a list of videos in an embedded YouTube player with custom controls, and
 * reports watch progress to a view model. The launch bundle supplies the video list model, the
 * clicked index and request headers. Once the player is ready, a PlaybackTracker drives the
 * controls and calls back here to save progress, show messages, reload or switch videos. Progress
 * is sent on every pause and on tracker request, and a successful update can award XP through a
 * dialog. Picking another video relaunches either this screen or the ExoPlayer screen, depending
 * on the URL.
 */
package com.garsavex.parentapp.canary.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.Group
import base.BaseActivity
import callbacks.VideoPlayerCallbacks
import com.garsavex.parentapp.canary.domain.entity.ContentUpdateResponseEntity
import com.garsavex.parentapp.canary.domain.entity.VideoRequestBody
import com.garsavex.parentapp.canary.ui.uimodel.CommonVideoModel
import com.garsavex.parentapp.canary.ui.uimodel.VideoData
import com.garsavex.parentapp.R.string as StringRes
import bindings.CanaryYouTubePlayerBinding as VideoPlayerBinding
import java.io.Serializable
import resource.ResourceStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.PlaybackTracker
import com.garsavex.parentapp.R.layout as LayoutIds
import com.garsavex.parentapp.R.id as ViewIds
import util.VideoUtils as UrlHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import viewmodel.VideoContentViewModel
import com.garsavex.parentapp.base.data.model.CommonXpCompletionModel
import dialog.XpCompletionDialog
import xp.XpStore

class CanaryYouTubePlayerActivity : BaseActivity(), VideoPlayerCallbacks {
    private lateinit var _viewBinding: VideoPlayerBinding
    private var videoModel: CommonVideoModel? = null
    private var currentVideo: VideoData? = null
    private var headers: Map<String, String>? = null
    private val videoViewModel: VideoContentViewModel by viewModel()
    private var controlsView: View? = null
    private var playerHelper: PlaybackTracker? = null
    private var position = 0
    /**
     * The order matters: extras must be read before the player starts, because the ready callback
     * reads the model and index they set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewBinding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(_viewBinding.root)

        readIntentExtras()
        initPlayer()
        setupListeners()
        observeContent()
    }

    private fun readIntentExtras() {
        val intent = intent
        val bundle = intent.getBundleExtra("bundle")
        videoModel = bundle?.getParcelable("videoModel")
        position = videoModel?.clickedPosition ?: 0
        // A missing bundle, or a value that is not a map, leaves an empty map, so later code never
        // sees null headers.
        headers = bundle?.getSerializable("HEADER") as? Map<String, String> ?: HashMap()
        // Progress updates name the student and carry the session headers, as in the HLS player.
        videoViewModel.initSession(videoModel?.saId ?: 0, headers)
    }

    private fun setupListeners() {
        _viewBinding.overlayView.setOnClickListener {
            showControlsGroup()
        }
    }


    /**
     * Does nothing until the custom controls layout has been inflated in initPlayer.
     */
    private fun showControlsGroup() {
        val groupIcons = controlsView?.findViewById<Group>(ViewIds.group_icons)
        groupIcons?.visibility = View.VISIBLE
    }

    private fun initPlayer() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // As a lifecycle observer, the player view follows the activity's lifecycle.
        lifecycle.addObserver(_viewBinding.youTubePlayer)
        // The custom layout is the only control surface; controls(0) below turns off YouTube's
        // native controls.
        controlsView = _viewBinding.youTubePlayer.inflateCustomPlayerUi(LayoutIds.custom_playback_controls)
        val iFramePlayerOptions =
            IFramePlayerOptions.Builder().controls(0).rel(0).ivLoadPolicy(3).ccLoadPolicy(0).build()
        _viewBinding.youTubePlayer.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(player: YouTubePlayer) {

                // currentVideo stays null when clickedPosition is null, and the empty-URL check
                // then stops setup.
                videoModel?.clickedPosition?.let { currentVideo = videoModel?.videoData?.get(it) }
                if (currentVideo?.videoUrl.isNullOrEmpty())
                    return
                // The tracker gets the index and list size; the size falls back to 1 when the list
                // is absent.
                playerHelper = PlaybackTracker(
                    this@CanaryYouTubePlayerActivity,
                    controlsView, player,
                    videoModel?.clickedPosition ?: 0, videoModel?.videoData?.size ?: 1,
                    this@CanaryYouTubePlayerActivity
                )
                // One tracker listens to both playback and fullscreen events.
                playerHelper?.let {
                    player.addListener(it)
                    _viewBinding.youTubePlayer.addFullScreenListener(it)
                }
                // watchedTill is in milliseconds, and integer division drops the remainder, so
                // 95500 ms resumes at 95.0 seconds.
                val time = currentVideo?.watchedTill ?: 0L
                val videoId = currentVideo?.videoUrl?.let { UrlHelper.extractVideoId(it) }
                // If no id can be pulled from the URL, nothing is loaded.
                videoId?.let {
                    player.loadVideo(it, (time / 1000).toFloat())
                }
            }
        }, true, iFramePlayerOptions)
    }

    /**
     * Every pause reports progress, including the pause before finish when another video is
     * picked.
     */
    override fun onPause() {
        super.onPause()
        sendContentUpdate()
    }

    /**
     * Only SUCCESS and NO_INTERNET are handled. A success without data, or with showXpPopup false,
     * shows nothing.
     */
    private fun observeContent() {
        videoViewModel.contentUpdateResult.observe(this) { response ->
            when (response?.status) {
                ResourceStatus.SUCCESS -> {
                    val resolvedResponse =
                        response.data as ContentUpdateResponseEntity? ?: return@observe
                    if (resolvedResponse.showXpPopup) {
                        showXpPopup(resolvedResponse.xpPopupText, resolvedResponse.xps)
                    }
                }
                ResourceStatus.NO_INTERNET -> {
                    showMessage(getString(StringRes.connection_not_available))
                }
                else -> {
                }
            }
        }
    }

    /** The XP the server awarded for this video: shown in the popup and added to the running total. */
    private fun showXpPopup(xpPopupText: String?, xps: Int?) {
        // Showing a dialog on a finishing activity is skipped, and so is the XP total update.
        if (isFinishingOrDestroyed()) return
        XpCompletionDialog(CommonXpCompletionModel(xps, xpPopupText, ""), CanaryExoPlayerActivity.RefreshListener())
            .show(supportFragmentManager, CanaryYouTubePlayerActivity::class.java.canonicalName)
        val total = XpStore.xpLiveData().value
        // The total changes only when both values exist, so 120 plus 15 gives 135. A null total
        // stays null.
        if (total != null && xps != null) XpStore.xpLiveData().value = total + xps
    }

    fun showMessageRes(msg: Int) {
        showMessage(getString(msg))
    }

    override fun onShowMessage(msg: Int) {
        showMessageRes(msg)
    }

    /**
     * Uses position fixed at launch, not the clickedPosition changed by onVideoSelected. A missing
     * entry sends an empty content id.
     */
    private fun sendContentUpdate() {
        videoViewModel.updateContent(
            videoModel?.videoData?.get(position)?.contentId ?: "",
            buildRequestBody()
        )
    }

    private fun buildRequestBody(): VideoRequestBody {
        val contentType = videoModel?.contentType
        val activityType = videoModel?.activityType
        val studyPlanName = videoModel?.videoData?.get(position)?.subjectName ?: ""
        val contentDescription = videoModel?.videoData?.get(position)?.shellName ?: ""
        val shellNumber = videoModel?.videoData?.get(position)?.shellNumber ?: 0
        // Without a tracker, which happens when the video never loaded, the reported watched time
        // is 0.
        val watchedTillMs = playerHelper?.currentPosition()?.toLong() ?: 0L
        return VideoRequestBody(
            contentType = contentType ?: null,
            activityType = activityType ?: null,
            subjectName = studyPlanName,
            shellName = contentDescription,
            shellNumber = shellNumber,
            watchedDuration = watchedTillMs
        )
    }

    /**
     * Restarts with the original intent, so the launch extras are replayed. The zero transitions
     * suppress the animation.
     */
    override fun onReloadVideo(position: Int) {
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Called by the tracker to save progress outside of onPause.
     */
    override fun onSaveProgress() {
        sendContentUpdate()
    }

    override fun onVideoSelected(position: Int) {
        val url = videoModel?.videoData?.get(position)?.videoUrl
        val isYoutube = UrlHelper.isYoutubeUrl(url)
        // The shared model is changed in place, so the next screen opens at the new index.
        videoModel?.clickedPosition = position
        val bundle = Bundle()
        // The headers are always a map here, because readIntentExtras defaults them to a HashMap.
        bundle.putSerializable("HEADER", headers as Serializable)
        bundle.putParcelable("videoModel",videoModel)
        // YouTube URLs reopen this activity without animation. Every other URL goes to the
        // ExoPlayer screen with the same bundle.
        if (isYoutube) {
            startActivity(
                Intent(this, CanaryYouTubePlayerActivity::class.java)
                    .putExtra("bundle", bundle)
            )
            finish()
            overridePendingTransition(0, 0)
        } else {
            startActivity(
                Intent(this, CanaryExoPlayerActivity::class.java)
                    .putExtra("bundle",bundle)
            )
            finish()
        }

    }
}
