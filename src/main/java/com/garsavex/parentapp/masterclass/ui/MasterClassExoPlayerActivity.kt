/*
 * Plays one HLS video full screen in an activity, using a video model read from the launching
 * intent. The activity builds its media source once, with a cookie request header taken from that
 * model, and reuses it for each player it creates. A new player is created when the activity
 * becomes visible and released when it is hidden, and the item, position and play state are saved
 * in between. A listener tracks watch time and, on a bad HTTP status, shows a message and reloads
 * the stream.
 */
package com.garsavex.parentapp.masterclass.ui

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowCompat
import base.BaseActivity
import jr.AppLogger as Logger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.garsavex.parentapp.masterclass.ui.uimodel.CommonVideoModel
import com.garsavex.parentapp.R
import masterclassbinding.ActivityMasterClassExoPlayerBinding

class MasterClassExoPlayerActivity : BaseActivity(), AnalyticsListener {
    private val viewBinding by lazy { ActivityMasterClassExoPlayerBinding.inflate(layoutInflater) }
    private var player: ExoPlayer? = null
    /**
     * Written by releasePlayer and read by initializePlayer, so a new player resumes at the same
     * item, position and play state; the defaults start at the beginning and play at once.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0L
    private var progressDialog: Dialog? = null
    private var videoModel: CommonVideoModel? = null

    /**
     * Built lazily by obtainMediaSource and shared by every player instance and by error reloads,
     * so the cookie header is fixed when the source is first built.
     */
    private var mediaSource: MediaSource? = null
    /**
     * accumulateWatchTime adds time to the total only while this flag is true and then clears it,
     * so each span is counted once however many state changes arrive.
     */
    private var watchTimerRunning = false
    private var watchStartTime = 0L
    private var totalWatchTimeMillis = 0L
    private var lastReadyPosition = 0L
    private var awaitingFirstReady = true
    /**
     * Set when an error triggers an automatic prepare and cleared the next time playback is ready
     * and playing, which limits automatic prepares to one per run of failures.
     */
    private var reloadedAfterRefusal = false

    private val playerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Buffering and ended states leave the watch-time fields and the flags unchanged.
            if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_BUFFERING) return
            // Ready and playing: record the position, close any running span, end the first-ready
            // wait and allow another automatic reload.
            if (playWhenReady && playbackState == Player.STATE_READY) {
                lastReadyPosition = player?.currentPosition ?: 0L
                accumulateWatchTime()
                if (awaitingFirstReady) awaitingFirstReady = false
                reloadedAfterRefusal = false
            } else if (playWhenReady) {
                accumulateWatchTime()
            } else {
                accumulateWatchTime()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Only a bad HTTP status is handled here; this listener does nothing for any other
            // error.
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
                showMessage(getString(R.string.str_message_corrupt_resource))
                player?.apply {
                    // Seeking to the current index and position, then setting the source with
                    // resetPosition false, keeps the point where playback stopped.
                    seekTo(currentMediaItemIndex, currentPosition)
                    obtainMediaSource()?.let { setMediaSource(it, false) }
                    // The error left the player idle: preparing again loads the stream again, once
                    // until it plays, since the same cookie header goes with it. After that the
                    // play button loads it.
                    if (!reloadedAfterRefusal) {
                        reloadedAfterRefusal = true
                        prepare()
                    }
                }
            }
        }
    }

    private fun obtainMediaSource(): MediaSource? {
        // Later calls return the cached source and do not read the model again.
        if (mediaSource == null) {
            val uri = Uri.parse(videoModel?.videoUrl.orEmpty())
            mediaSource = buildMediaSource(uri, buildCookieHeader(videoModel), this@MasterClassExoPlayerActivity)
        }
        return mediaSource
    }

    private fun setupToolbar() {
        viewBinding.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_close)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.toolbar.title = videoModel?.videoTitle ?: ""
        // The toolbar is shown and hidden together with the playback controls.
        viewBinding.playerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            viewBinding.toolbar.visibility = visibility
        })
    }

    // CloudFront signed-cookie header sent with every HLS request
    private fun buildCookieHeader(model: CommonVideoModel?): String =
        "CloudFront-Policy=${model?.videoCookies?.cloudFrontPolicy};" +
                "CloudFront-Signature=${model?.videoCookies?.cloudFrontSignature};" +
                "CloudFront-Key-Pair-Id=${model?.videoCookies?.cloudFrontKeyPairId}"

    private fun readVideoModelFromIntent() {
        videoModel = intent.getBundleExtra("bundle")?.getParcelable("videoModel")
    }

    /**
     * Chunkless preparation lets the player prepare from the playlist without first loading media
     * segments when the playlist carries enough format information.
     */
    private fun buildMediaSource(uri: Uri, cookie: String, context: Context) =
        HlsMediaSource.Factory(buildDataSourceFactory(cookie, context))
            .setAllowChunklessPreparation(true)
            .createMediaSource(MediaItem.fromUri(uri))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        readVideoModelFromIntent()
        setupToolbar()
    }

    private fun hideSystemUi() {
        // API 30 and above use the insets controller; older versions use the deprecated visibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            viewBinding.root.windowInsetsController.let { controller ->
                controller?.hide(WindowInsets.Type.ime())
                // A swipe shows the hidden bars only for a short time.
                controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller?.hide(WindowInsets.Type.systemBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Below API 24 the player is released in onPause, so it is rebuilt on every resume; from
        // API 24 onStart builds it, and here it is built only if none exists.
        if (Util.SDK_INT < 24 || player == null) initializePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the onResume branch: below API 24 the player lives from resume to pause.
        if (Util.SDK_INT < 24) releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24) initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart: from API 24 the player lives from start to stop.
        if (Util.SDK_INT >= 24) releasePlayer()
    }

    private fun initializePlayer() {
        // Each call builds a new player, while the cached media source is reused.
        player = ExoPlayer.Builder(this).build().also { exoPlayer ->
            try {
                val source = obtainMediaSource()
                viewBinding.playerView.player = exoPlayer
                exoPlayer.apply {
                    this.playWhenReady = this@MasterClassExoPlayerActivity.playWhenReady
                    source?.let { setMediaSource(it) }
                    addListener(playerListener)
                    addAnalyticsListener(this@MasterClassExoPlayerActivity)
                    seekTo(currentWindow, playbackPosition)
                    prepare()
                }
            } catch (e: IllegalSeekPositionException) {
                // An out-of-range saved index throws at seekTo; the exception is logged and the
                // new player stays assigned.
                Logger.logError(e)
            }
        }
    }

    /**
     * The cookie is a default request property, so it goes with every HTTP request that this
     * factory's data sources make for playlists and segments.
     */
    private fun buildDataSourceFactory(cookie: String, context: Context) =
        DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, "Acme Tutor"))
                .setTransferListener(DefaultBandwidthMeter.Builder(context).build())
                .setDefaultRequestProperties(HashMap<String, String>().apply { this["Cookie"] = cookie })
        )

    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            currentWindow = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.removeListener(playerListener)
            exoPlayer.release()
        }
        // The dialog is dismissed only if it is showing.
        progressDialog?.apply { if (isShowing) dismiss() }
        player = null
    }

    private fun accumulateWatchTime() {
        if (watchTimerRunning) {
            // Example: a span started at 1000 and closed at 4500 adds 3500 ms.
            totalWatchTimeMillis += System.currentTimeMillis() - watchStartTime
            watchTimerRunning = false
        }
    }

}
