/*
 * Plays one video from a list passed in the launching intent's bundle, using ExoPlayer over an HLS
 * stream whose segment requests carry signed cookies, and reports progress and analytics.
 * readIntentExtras, called from onCreate, picks the clicked entry, computes the resume position
 * and opens a view-model session. initializePlayer then builds the player from those fields, and
 * releasePlayer writes them back so the next build resumes at the same spot. A player listener and
 * a ten-second timer keep progressPercent, buffering time and timestamps current; these feed the
 * analytics events and the progress sent by saveWatchPosition. Next and previous relaunch an
 * activity with the updated model instead of switching sources in place.
 */
package com.garsavex.parentapp.canary.ui.video

import jr.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.upstream.DataSource
import base.BaseActivity
import jr.AppLogger as ExceptionLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.garsavex.parentapp.base.data.model.CommonXpCompletionModel
import com.garsavex.parentapp.canary.domain.entity.ContentUpdateResponseEntity
import com.garsavex.parentapp.canary.domain.entity.VideoRequestBody
import com.garsavex.parentapp.canary.domain.model.CreateContentBody
import com.garsavex.parentapp.canary.ui.uimodel.CommonVideoModel
import com.garsavex.parentapp.canary.ui.uimodel.VideoData
import com.segment.analytics.Properties
import resource.ResourceStatus as Status
import bindings.CanaryExoPlayerBinding as ActivityCanaryExoPlayerBinding
import com.google.android.exoplayer2.source.MediaSource
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.garsavex.parentapp.R
import util.VideoUtils
import xp.XpStore
import viewmodel.VideoContentViewModel
import dialog.RefreshCallback as OnRefreshListener
import dialog.XpCompletionDialog
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import androidx.appcompat.content.res.AppCompatResources

class CanaryExoPlayerActivity : BaseActivity(), AnalyticsListener {

    /**
     * Assigned in onCreate before anything reads it, so every later method can use it.
     */
    private lateinit var viewBinding: ActivityCanaryExoPlayerBinding
    /**
     * Parcelable taken from the intent bundle. playVideoAt changes its clickedPosition and
     * buttonType and passes the same object on to the next activity.
     */
    private var videoModel: CommonVideoModel? = null
    /**
     * Filled lazily by getMediaSource from the model's clickedPosition.
     */
    private var currentVideoData: VideoData? = null
    /**
     * Read from the bundle, or an empty map when missing. It is given to initSession and passed on
     * unchanged when another video is launched.
     */
    private var requestHeaders: Map<String, String>? = null
    /**
     * XP dialog from showXpPopup. onPause and onStop dismiss it with state loss allowed, because
     * the instance state may already be saved by then.
     */
    private var progressDialogFragment: XpCompletionDialog? = null
    private var dialog: AlertDialog? = null

    private var player: ExoPlayer? = null
    /**
     * Progress sampler. startProgressCheck replaces it and releasePlayer cancels it.
     */
    private var progressTimer: Timer? = null
    /**
     * Built once and cached. Every rebuilt player reuses the same URL and cookie header.
     */
    private var mediaSource: MediaSource? = null
    /**
     * These three carry player state from releasePlayer to the next initializePlayer.
     * playbackPosition starts as the resume position set in readIntentExtras.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0L

    private var nextButton: ImageView? = null
    private var nextLabel: TextView? = null
    private var previousButton: ImageView? = null
    private var previousLabel: TextView? = null
    private var skipForwardIcon: ImageView? = null
    private var replayLabel: TextView? = null
    private var replayButton: ImageView? = null
    private var skipBackIcon: ImageView? = null

    /**
     * Index into videoModel.videoData for the video on screen, taken from clickedPosition at
     * launch. It selects the entry for progress updates and titles, bounds next/previous, and is
     * sent as unit_no after adding one.
     */
    private var currentIndex = 0
    private var totalDuration = 0L
    private var currentPosition = 0L
    /**
     * Percentage of the current video watched. The timer, position jumps and the ended state
     * update it, and it is reported as video_progress.
     */
    private var progressPercent: Long = 0L
    /**
     * While buffering is true, an interval that began at bufferingStartTime is open.
     * accumulateBufferingTime closes it and adds its length in milliseconds to totalBufferingTime.
     */
    private var buffering = false
    private var bufferingStartTime: Long = 0L
    private var totalBufferingTime: Long = 0L

    /**
     * Wall-clock milliseconds when onCreate first ran. Event durations are measured from here, so
     * they include time spent before playback started.
     */
    var startTime: Long = 0
        private set
    /**
     * Set when playback pauses, fails or ends, just before the matching event is sent.
     */
    var lastPlayTimestamp: Long = 0
        private set

    /**
     * Stays -1 until a position jump reads the player's duration.
     */
    private var videoDurationMs = -1L
    /**
     * Falls back to 1 when the model has no list.
     */
    private var videoCount = 1
    /**
     * Copied from the entry's isCreated. On first play, false sends the started event and true
     * sends the restarted event.
     */
    private var contentCreated = true
    /**
     * Makes sure the started or restarted event is sent only once per activity instance.
     */
    private var firstTime = true
    /**
     * Allows one re-prepare after a bad HTTP status. Reaching ready-and-playing clears it.
     */
    private var reloadedAfterRefusal = false
    /**
     * Only 1 and 1.5 have menu items in speedToMenuId.
     */
    private var playbackSpeed = 1f

    private val viewModel: VideoContentViewModel by viewModel()

    /**
     * Callback with no effect, handed to XpCompletionDialog.
     */
    class RefreshListener : OnRefreshListener {
        override fun onRefresh() {}
    }

    /**
     * Order matters here: readIntentExtras sets currentIndex and videoModel, which setupToolbar
     * reads for the title. The player built in onStart reads them for its source and start
     * position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCanaryExoPlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        readIntentExtras()
        bindPlayerViews()
        setClickListeners()
        observeViewModel()
        setupToolbar()
        // startTime is still 0 at this point, so this records the session start.
        if (startTime <= 0L) startTime = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        // When Util.SDK_INT is 24 or more, the player lives from onStart to onStop. Otherwise it lives
        // from onResume to onPause. The matching checks in onResume, onPause and onStop must stay
        // paired with this one.
        if (Util.SDK_INT >= 24) initializePlayer()
    }

    /**
     * Below API 24 the player is built here. On 24 and above, the null check only builds one if
     * none exists yet.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUi()
        if (Util.SDK_INT < 24 || player == null) initializePlayer()
    }

    /**
     * Progress is saved before any release so the live player position is still readable. Each
     * pause sends an update to the view model.
     */
    override fun onPause() {
        super.onPause()
        saveWatchPosition()
        if (Util.SDK_INT < 24) releasePlayer()
        if (progressDialogFragment?.isAdded == true || progressDialogFragment?.dialog?.isShowing == true) {
            progressDialogFragment?.dismissAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) releasePlayer()
        if (progressDialogFragment?.isAdded == true || progressDialogFragment?.dialog?.isShowing == true) {
            progressDialogFragment?.dismissAllowingStateLoss()
        }
    }

    /**
     * Captures the current position, then finishes with RESULT_OK before the default back handling
     * runs.
     */
    override fun onBackPressed() {
        currentPosition = player?.currentPosition ?: 0L
        finishWithResult()
        super.onBackPressed()
    }

    /**
     * Goes immersive full screen. API 30 and above use WindowInsetsController, where the bars
     * reappear briefly on a swipe; older APIs use the deprecated visibility flags.
     */
    private fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Also hides the soft keyboard.
            viewBinding.root.windowInsetsController?.hide(WindowInsets.Type.ime())
            viewBinding.root.windowInsetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsets.Type.systemBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }

    /**
     * These controls live inside the player view's controller layout, so they are looked up
     * through it. An id that is not found leaves its field null, and every later ?. call on it
     * does nothing.
     */
    private fun bindPlayerViews() {
        viewBinding.playerView?.apply {
            nextButton = findViewById(R.id.iv_next)
            nextLabel = findViewById(R.id.tv_next)
            previousButton = findViewById(R.id.iv_previous)
            previousLabel = findViewById(R.id.tv_previous)
            skipForwardIcon = findViewById(R.id.iv_skip_forward)
            replayLabel = findViewById(R.id.tv_replay)
            replayButton = findViewById(R.id.iv_replay)
            skipBackIcon = findViewById(R.id.iv_skip_back)
        }
    }

    /**
     * A new player is built on every call, restoring playWhenReady, window and position from the
     * fields set by releasePlayer or readIntentExtras. If setup throws IllegalSeekPositionException, the instance is still
     * stored in player.
     */
    private fun initializePlayer() {
        player = ExoPlayer.Builder(this)
            .build()
            .also { playerInstance ->
                try {
                    // After the first build this returns the cached source.
                    val mediaSource = getMediaSource()
                    viewBinding.playerView.player = playerInstance
                    playerInstance.playWhenReady = playWhenReady
                    if (mediaSource != null) {
                        playerInstance.setMediaSource(mediaSource)
                    }
                    playerInstance.addListener(playerListener)
                    playerInstance.addAnalyticsListener(this)
                    // Seeking before prepare makes loading start at the restored position rather
                    // than at zero.
                    playerInstance.seekTo(currentWindow, playbackPosition)
                    playerInstance.prepare()
                    // The timer samples this instance, and the next build replaces it.
                    startProgressCheck(playerInstance)
                } catch (e: IllegalSeekPositionException) {
                    ExceptionLogger.log(e)
                }
            }
    }

    /**
     * Switches video by relaunching with the changed model instead of swapping the source. If the
     * target entry is not yet created, it first asks the view model to create content using that
     * entry's totalDuration. A URL that VideoUtils does not accept for ExoPlayer opens the YouTube
     * player activity instead.
     */
    private fun playVideoAt(index: Int, screenName: String) {
        if (videoModel?.videoData?.get(index)?.isCreated == false) {
            videoModel?.videoData?.get(index)?.contentId?.let {
                viewModel.createContent(
                    it,
                    CreateContentBody(
                        videoModel?.contentType.orEmpty(),
                        videoModel?.activityType.orEmpty(),
                        videoModel?.videoData?.get(index)?.totalDuration
                    )

                )
            }
        }
        val nextUrl = videoModel?.videoData?.get(index)?.videoUrl
        val isExoPlayerUrl = VideoUtils.isExoPlayerUrl(nextUrl)
        // The new instance reads clickedPosition as its currentIndex, and reports buttonType as
        // the source in its started or restarted event.
        videoModel?.clickedPosition = index
        videoModel?.buttonType = screenName
        val bundle = Bundle().apply {
            putSerializable("HEADER", requestHeaders as Serializable)
            putParcelable("videoModel", videoModel)
        }
        if (!isExoPlayerUrl) {
            val intent = Intent(this, CanaryYouTubePlayerActivity::class.java)
            intent.putExtra("bundle", bundle)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, CanaryExoPlayerActivity::class.java)
            intent.putExtra("bundle", bundle)
            startActivity(intent)
            finish()
            // Turns off the transition animation so the relaunch looks like an in-place switch.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Chunkless preparation lets the HLS source prepare from the playlists without first loading
     * media segments when the playlist gives enough format information.
     */
    private fun buildHlsMediaSource(uri: Uri, cookieHeader: String, context: Context): MediaSource {
        val dataSourceFactory = buildDataSourceFactory(cookieHeader, context)
        val mediaItem = MediaItem.fromUri(uri)
        return HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(mediaItem)
    }

    /**
     * Every HTTP request from this factory sends the given Cookie header, or an empty value when
     * the cookie is null. The bandwidth meter observes transfers, and DefaultDataSource also
     * handles URIs that are not HTTP.
     */
    private fun buildDataSourceFactory(cookie: String?, context: Context): DataSource.Factory {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setUserAgent(Util.getUserAgent(context, "Lead School"))
        httpDataSourceFactory.setTransferListener(bandwidthMeter)
        val map = HashMap<String, String>()
        map["Cookie"] = cookie ?: ""
        httpDataSourceFactory.setDefaultRequestProperties(map)
        return DefaultDataSource.Factory(context, httpDataSourceFactory)
    }

    /**
     * Copies position, window and playWhenReady into fields before release so the next build
     * resumes there. mediaSource is kept, so the rebuilt player reuses it.
     */
    private fun releasePlayer() {
        player?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.removeListener(playerListener)
            it.release()
        }
        // The timer thread is not a daemon, so it must be cancelled here or it keeps running.
        progressTimer?.cancel()
        progressTimer = null
        if (dialog?.isShowing == true) dialog?.dismiss()
        player = null
    }

    /**
     * Shared by every player instance and removed in releasePlayer, so events from a released
     * player do not reach this activity.
     */
    private val playerListener = object : Player.Listener {
        // Every error sends a stopped event with the time since startTime. Only a bad HTTP status
        // also tries to reload.
        override fun onPlayerError(error: PlaybackException) {
            lastPlayTimestamp = System.currentTimeMillis()
            sendVideoStoppedEvent(lastPlayTimestamp - startTime)
            // bad HTTP status while loading the stream
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
                showMessage(getString(R.string.str_message_corrupt_resource))
                player?.let {
                    // Seeking to the current spot first, and then setting the source with
                    // resetPosition false, keeps the position across the reload.
                    it.seekTo(it.currentMediaItemIndex, it.currentPosition)
                    val mediaSource = getMediaSource()
                    if (mediaSource != null) it.setMediaSource(mediaSource, false)
                    // The error left the player idle: preparing again loads the stream again, once
                    // until it plays, since the same headers go with it.
                    if (!reloadedAfterRefusal) {
                        reloadedAfterRefusal = true
                        it.prepare()
                    }
                }
            }
        }

        // Branch order matters. Ended and buffering are checked before playWhenReady, so buffering
        // opens an interval whether or not playback is wanted. A ready state while paused falls to
        // the last branch and counts as a stop.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when {
                // ended
                playbackState == 4 -> {
                    // Forced to 100 whatever the last timer sample was.
                    progressPercent = 100
                    lastPlayTimestamp = System.currentTimeMillis()
                    // Sends the final position as progress.
                    saveWatchPosition()
                    showReplayButton()
                    hideSkipBackIcon()
                    hideSkipForwardIcon()
                    updateNextButtonVisibility()
                    updatePreviousButtonVisibility()
                    // Example: startTime 1000 and ended at 61000 gives 60000 ms spent.
                    sendVideoCompletedEvent(lastPlayTimestamp - startTime)
                }

                // buffering
                playbackState == 2 -> {
                    // Restarts the interval; an earlier open interval that was never closed is
                    // dropped, not added.
                    buffering = true
                    bufferingStartTime = System.currentTimeMillis()
                }

                // ready and playing
                playWhenReady && playbackState == 3 -> {
                    // Playback succeeded, so a later bad status may reload once more.
                    reloadedAfterRefusal = false
                    currentPosition = player?.currentPosition ?: 0L
                    hideReplayButton()
                    hidePreviousButton()
                    hideNextButton()
                    accumulateBufferingTime()
                    if (firstTime) {
                        firstTime = false
                        if (!contentCreated) {
                            val clickedSource = videoModel?.buttonType ?: ""
                            sendVideoStartedEvent(clickedSource)
                        } else {
                            val clickedSource = videoModel?.buttonType ?: ""
                            sendVideoRestartedEvent(clickedSource)
                        }
                    }
                }

                // Any other state while playback is wanted, such as idle, only closes a buffering
                // interval.
                playWhenReady -> accumulateBufferingTime()
                else -> {
                    // Reached when playback is not wanted in the ready or idle state, which is
                    // handled as a stop: replay is hidden, navigation follows the list bounds and
                    // a stopped event is sent.
                    accumulateBufferingTime()
                    hideReplayButton()
                    updateNextButtonVisibility()
                    updatePreviousButtonVisibility()
                    lastPlayTimestamp = System.currentTimeMillis()
                    sendVideoStoppedEvent(lastPlayTimestamp - startTime)
                }
            }
        }
    }

    /**
     * Samples every 10000 ms, starting at once. The timer thread posts the work to the main thread
     * through lifecycleScope because the player must be read on its application thread. Example:
     * position 30000 of 120000 gives 25; a duration of 0 gives 100.
     */
    private fun startProgressCheck(player: ExoPlayer?) {
        progressTimer?.cancel()
        // Passing false creates a thread that is not a daemon.
        val timer = Timer("timer", false)
        progressTimer = timer
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                lifecycleScope.launch(Dispatchers.Main) {
                    player?.let {
                        progressPercent = if (it.duration == 0L) {
                            100L
                        } else {
                            (it.currentPosition * 100) / it.duration
                        }
                    }
                }
            }
        }, 0, 10000)
    }

    /**
     * Builds the source only once per activity. The entry comes from clickedPosition, and a
     * missing URL parses as an empty Uri.
     */
    private fun getMediaSource(): MediaSource? {
        if (mediaSource == null) {
            videoModel?.clickedPosition?.let {
                currentVideoData = videoModel?.videoData?.get(it)
            }
            val videoUrl = currentVideoData?.videoUrl ?: ""
            val uri = Uri.parse(videoUrl)
            // The cookie is built from the model's signed cookie fields, and every segment request
            // sends it.
            val cookieHeader = buildCloudFrontCookies(videoModel)
            mediaSource = buildHlsMediaSource(uri, cookieHeader, this)
        }
        return mediaSource
    }

    private fun buildCloudFrontCookies(model: CommonVideoModel?): String {
        val videoCookies = model?.videoCookies
        return "CloudFront-Policy=" + videoCookies?.cloudFrontPolicy + ";CloudFront-Signature=" + videoCookies?.cloudFrontSignature + ";CloudFront-Key-Pair-Id=" + videoCookies?.cloudFrontKeyPairId
    }

    /**
     * Progress body for the entry at currentIndex. currentTime is currentPosition in milliseconds,
     * and a missing shell number becomes 0.
     */
    private fun buildVideoRequestBody(): VideoRequestBody {
        val videoData = videoModel?.videoData?.get(currentIndex)
        val contentType: String? = videoModel?.contentType
        val activityType: String? = videoModel?.activityType
        val subjectName = videoData?.subjectName.orEmpty()
        val shellName = videoData?.shellName.orEmpty()
        val shellNumber = videoData?.shellNumber ?: 0
        val currentTime = currentPosition
        return VideoRequestBody(
            contentType,
            activityType,
            subjectName,
            shellName,
            shellNumber,
            currentTime
        )
    }

    /**
     * Writes the position into the in-memory entry too, so a model passed to the next activity
     * carries it, then sends progress. With no player the position sent is 0.
     */
    private fun saveWatchPosition() {
        currentPosition = player?.currentPosition ?: 0L
        val currentVideo: VideoData? = videoModel?.videoData?.get(currentIndex)
        currentVideo?.watchedTill = currentPosition
        viewModel.updateContentProgress(
            currentVideo?.contentId.orEmpty(),
            buildVideoRequestBody()
        )
    }

    /**
     * Recomputes progress after seeks and other jumps. Example: position 45000 with duration 90000
     * gives 50.
     */
    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        val playbackPositionMs = eventTime.currentPlaybackPositionMs
        videoDurationMs = player?.duration ?: 0L
        progressPercent = if (videoDurationMs == 0L) 100L else (playbackPositionMs * 100) / videoDurationMs
    }

    /**
     * Next and previous save the current video's progress before relaunching. These buttons are
     * only shown by the visibility checks when the neighbouring index exists.
     */
    private fun setClickListeners() {
        nextButton?.setOnClickListener {
            saveWatchPosition()
            playVideoAt(currentIndex + 1, "Next button")
        }
        previousButton?.setOnClickListener {
            saveWatchPosition()
            playVideoAt(currentIndex - 1, "Previous button")
        }
        // Seeks to the start, resumes, and reports a restart from the replay button.
        replayButton?.setOnClickListener {
            player?.seekTo(0)
            player?.playWhenReady = true
            sendVideoRestartedEvent("Replay button")
        }
    }

    private fun hideSkipForwardIcon() {
        skipForwardIcon?.visibility = View.INVISIBLE
    }

    private fun hideSkipBackIcon() {
        skipBackIcon?.visibility = View.INVISIBLE
    }

    private fun showReplayButton() {
        replayLabel?.visibility = View.VISIBLE
        replayButton?.visibility = View.VISIBLE
    }

    private fun hideReplayButton() {
        replayLabel?.visibility = View.INVISIBLE
        replayButton?.visibility = View.INVISIBLE
    }

    private fun showPreviousButton() {
        previousButton?.visibility = View.VISIBLE
        previousLabel?.visibility = View.VISIBLE
    }

    private fun hidePreviousButton() {
        previousButton?.visibility = View.INVISIBLE
        previousLabel?.visibility = View.INVISIBLE
    }

    private fun showNextButton() {
        nextButton?.visibility = View.VISIBLE
        nextLabel?.visibility = View.VISIBLE
    }

    private fun hideNextButton() {
        nextButton?.visibility = View.INVISIBLE
        nextLabel?.visibility = View.INVISIBLE
    }

    /**
     * Resume rule: with a totalDuration, watching 99% or more starts over. Example: 59500 of 60000
     * gives 99, so playback starts at 0; 30000 gives 50, so it resumes at 30000. A totalDuration
     * of 0 resumes at watchedTill.
     */
    private fun readIntentExtras() {
        val bundle = intent.getBundleExtra("bundle")
        videoModel = bundle?.getParcelable("videoModel")
        requestHeaders = bundle?.getSerializable("HEADER") as? Map<String, String> ?: HashMap()
        currentIndex = videoModel?.clickedPosition ?: 0
        videoCount = videoModel?.videoData?.size ?: 1
        // An empty or missing list ends the activity, and the return skips initSession.
        if (videoModel?.videoData.isNullOrEmpty()) {
            showMessage(getString(R.string.video_not_available))
            finish()
            return
        }
        val video = videoModel?.videoData?.get(currentIndex)
        totalDuration = video?.totalDuration ?: 0L
        contentCreated = video?.isCreated ?: true
        playbackPosition = if (totalDuration == 0L) {
            video?.watchedTill ?: 0L
        } else {
            val progress = (((video?.watchedTill ?: 0L) * 100) / totalDuration).toInt()
            if (progress >= 99) 0L else video?.watchedTill ?: 0L
        }
        // Opens the session with saId and headers before any progress is sent.
        viewModel.initSession(videoModel?.saId ?: 0, requestHeaders)
    }

    /**
     * On API 21 and above the back icon finishes with a result and the title comes from the
     * current entry. The toolbar shows and hides together with the player controls, and a menu
     * sets the playback speed.
     */
    private fun setupToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewBinding.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_back)
            viewBinding.toolbar.setNavigationOnClickListener {
                finishWithResult()
            }
            val isEmpty = videoModel?.videoData.isNullOrEmpty()

            if (!isEmpty) {
                val title = videoModel?.videoData?.get(currentIndex)?.videoTitle ?: ""
                viewBinding.toolbar.title = title
            } else {
                viewBinding.toolbar.title = ""
            }
        }
        viewBinding.playerView.setControllerVisibilityListener { visibility ->
            viewBinding.toolbar.visibility = visibility
        }
        viewBinding.toolbar.inflateMenu(R.menu.menu_playback_speed)
        viewBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Refreshes the submenu icons so the current speed is marked.
                R.id.action_speed -> updateSpeedMenu()
                R.id.speed_1x -> {
                    playbackSpeed = 1f
                    player?.setPlaybackParameters(
                        PlaybackParameters(playbackSpeed)
                    )
                }

                R.id.speed_1_5x -> {
                    playbackSpeed = 1.5f
                    player?.setPlaybackParameters(
                        PlaybackParameters(playbackSpeed)
                    )
                }
            }
            true
        }
    }

    /**
     * Expects the speed entry to be the first menu item. The submenu item whose id matches
     * playbackSpeed gets the selected icon and every other item gets the unselected one.
     */
    private fun updateSpeedMenu() {
        val menu = viewBinding.toolbar?.menu
        val item = menu?.getItem(0)
        val subMenu = item?.subMenu
        val size = subMenu?.size() ?: 0
        val selectedItemId: Int = speedToMenuId(playbackSpeed)
        // A speed with no menu item leaves all icons as they are.
        if (selectedItemId == -1) return
        for (i in 0 until size) {
            val subItem = subMenu?.getItem(i)
            if (subItem != null && subItem.itemId == selectedItemId) {
                subItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_speed_selected))
                if (subItem.actionView is TextView) {
                    (subItem.actionView as TextView).setBackgroundResource(R.drawable.ic_speed_selected)
                }
            } else {
                subItem?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_speed_unselected))
            }
        }
    }

    private fun speedToMenuId(speed: Float): Int {
        return when (speed) {
            1.0f -> R.id.speed_1x
            1.5f -> R.id.speed_1_5x
            else -> -1
        }
    }

    /**
     * Example: with videoCount 3, index 2 hides Next and index 1 shows it.
     */
    private fun updateNextButtonVisibility() {
        if (currentIndex < videoCount - 1) {
            showNextButton()
        } else {
            hideNextButton()
        }
    }

    /**
     * Previous is shown only when an earlier entry exists.
     */
    private fun updatePreviousButtonVisibility() {
        val currentIndex = currentIndex
        val videoCount = videoCount
        if (currentIndex > 0 && videoCount > 1) {
            showPreviousButton()
        } else {
            hidePreviousButton()
        }
    }

    /**
     * A SUCCESS result shows the XP dialog only when the response asks for it, NO_INTERNET shows a
     * message, and every other status is ignored.
     */
    private fun observeViewModel() {
        viewModel.contentUpdateResult.observe(this) { state ->
            if (state == null) return@observe
            when (state.status) {
                Status.SUCCESS -> {
                    val response = state.data as ContentUpdateResponseEntity?
                    if (response?.showXpPopup == true) {
                        showXpPopup(response.xpPopupText, response.xps)
                    }
                }

                Status.NO_INTERNET -> showMessage(getString(R.string.internet_connection_not_available))

                else -> {}
            }
        }
    }

    /**
     * Sent on pause and on player errors with the elapsed time, total buffering time and last
     * progress percentage.
     */
    private fun sendVideoStoppedEvent(timeSpentOnVideo: Long?) {
        val properties = Properties()
        properties["saId"] = videoModel?.saId ?: 0
        properties["unit_no"] = currentIndex + 1
        properties["activity_type"] = videoModel?.activityType ?: ""
        properties["from_screen"] = videoModel?.fromScreen ?: ""
        properties["class_id"] = videoModel?.classId ?: 0
        properties["total_length"] = totalDuration
        properties["time_spent_on_video"] = timeSpentOnVideo
        properties["total_buffering_time"] = totalBufferingTime
        properties["video_progress"] = progressPercent
        AnalyticsTracker.track(this, "repo_video_stopped", properties)
    }

    /**
     * Sent on first play of an entry that was not created. It has the same fields as the restarted
     * event.
     */
    private fun sendVideoStartedEvent(buttonType: String?) {
        val properties = Properties()
        properties["saId"] = videoModel?.saId ?: 0
        properties["unit_no"] = currentIndex + 1
        properties["activity_type"] = videoModel?.activityType ?: ""
        properties["from_screen"] = videoModel?.fromScreen ?: ""
        properties["class_id"] = videoModel?.classId ?: 0
        properties["video_name"] = videoModel?.videoData?.get(currentIndex)?.videoTitle ?: ""
        properties["total_length"] = totalDuration
        properties["button_type"] = buttonType ?: ""
        AnalyticsTracker.track(this, "repo_video_started", properties)
    }

    /**
     * Sent on first play of a created entry and on replay.
     */
    private fun sendVideoRestartedEvent(buttonType: String?) {
        val properties = Properties()
        properties["saId"] = videoModel?.saId ?: 0
        properties["unit_no"] = currentIndex + 1
        properties["activity_type"] = videoModel?.activityType ?: ""
        properties["from_screen"] = videoModel?.fromScreen ?: ""
        properties["class_id"] = videoModel?.classId ?: 0
        properties["video_name"] = videoModel?.videoData?.get(currentIndex)?.videoTitle ?: ""
        properties["total_length"] = totalDuration
        properties["button_type"] = buttonType ?: ""
        AnalyticsTracker.track(this, "repo_video_restarted", properties)
    }

    /**
     * Sent when playback ends. It carries no progress field, since progress is 100 at that point.
     */
    private fun sendVideoCompletedEvent(timeSpentOnVideo: Long?) {
        val properties = Properties()
        properties["saId"] = videoModel?.saId ?: 0
        properties["unit_no"] = currentIndex + 1
        properties["activity_type"] = videoModel?.activityType ?: ""
        properties["from_screen"] = videoModel?.fromScreen ?: ""
        properties["class_id"] = videoModel?.classId ?: 0
        properties["total_length"] = totalDuration
        properties["time_spent_on_video"] = timeSpentOnVideo
        properties["total_buffering_time"] = totalBufferingTime
        AnalyticsTracker.track(this, "repo_video_completed", properties)
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Example: a shared total of 120
     * plus 15 XP stores 135; the total is left unchanged when either value is unknown.
     */
    private fun showXpPopup(xpPopupText: String?, xps: Int?) {
        if (isFinishingOrDestroyed()) return
        progressDialogFragment = XpCompletionDialog(CommonXpCompletionModel(xps, xpPopupText, ""), RefreshListener())
        progressDialogFragment?.show(supportFragmentManager, CanaryExoPlayerActivity::class.java.canonicalName)

        val summaryResponse = XpStore.xpLiveData().value

        if (summaryResponse != null && xps != null) {
            val mSum = summaryResponse + xps
            XpStore.xpLiveData().value = mSum
        }
    }

    /**
     * Returns RESULT_OK with an empty intent so the caller knows playback closed normally.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Closes an open buffering interval. Example: started at 5000 and closed at 7500 adds 2500;
     * clearing the flag stops the same interval from being counted twice.
     */
    private fun accumulateBufferingTime() {
        if (buffering) {
            val bufferTime = System.currentTimeMillis() - bufferingStartTime
            totalBufferingTime += bufferTime
            buffering = false
        }
    }
}
