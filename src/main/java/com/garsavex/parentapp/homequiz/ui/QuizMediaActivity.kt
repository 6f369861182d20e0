/*
 * Shows one remedial media resource (image, video, audio, PDF or other) inside a quiz and lets the
 * parent re-attempt once it has been viewed. onCreate reads the intent extras, which parse a JSON
 * Media object, set mediaUrl and pick a view through handleMediaType. Video and audio stream as
 * HLS through an ExoPlayer whose HTTP requests carry a Cookie header built from three
 * signed-cookie fields. The player is created and released across the lifecycle callbacks, with
 * its position kept in the resume fields. Playback errors build up in errorLog, and a bad HTTP
 * status asks for fresh cookies, whose arrival rebuilds the source. The action button submits an
 * attempt JSON through QuestionPresenter, and onSubmitSuccess moves on to the next question or the
 * final result, carrying the quiz extras forward.
 */
package com.garsavex.parentapp.homequiz.ui

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import base.BaseActivity
import ig.StudentSession
import cache.CacheUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.garsavex.parentapp.R
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.customdialog.CustomAlertDialog
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.quizTaskModel.QuizModel
import com.garsavex.parentapp.homequiz.model.QuizQuestion
import com.garsavex.parentapp.homequiz.model.cookie.QuizCookieModel
import com.garsavex.parentapp.homequiz.model.questionsubmit.Media
import com.garsavex.parentapp.homequiz.model.questionsubmit.QuestionSubmitResponseModel
import com.garsavex.parentapp.model.QuizData.QuizSummary
import databinding.ActivityQuizMediaBinding
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.HashMap
import listener.QuizEventListener
import listener.QuizSessionListener
import network.NetworkUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pdf.PdfViewer
import presenter.CookieRepository
import presenter.QuestionPresenter
import jr.AnalyticsTracker
import jr.AppLogger
import util.FileUtils

/**
 * Implements the presenter, player, analytics and cookie callback interfaces, so every callback
 * lands on this single activity and shares its fields.
 */
class QuizMediaActivity : BaseActivity(),
    QuestionView,
    QuizEventListener,
    QuizSessionListener,
    Player.Listener,
    QuizCallbacks,
    AnalyticsListener {
    private lateinit var viewBinding: ActivityQuizMediaBinding
    /**
     * Null whenever no player exists: before the first initPlayer and after releasePlayer. The
     * three fields below are saved by releasePlayer and fed back to seekTo in initPlayer, so a
     * rebuilt player resumes where the old one stopped.
     */
    private var player: ExoPlayer? = null
    private var playWhenReady = true
    private var resumeWindowIndex = 0
    private var resumePosition: Long = 0

    /**
     * These ids come from the intent, go into the attempt JSON and are forwarded to the next
     * activity; questionId is replaced by nextQuestionId when a submit succeeds.
     */
    private var saId = 0
    private var unitId = 0
    private var quizId = 0
    private var questionId = 0
    private var subjectId = 0
    private var quizStartFrom: String? = null
    /**
     * One map is shared by every analytics event, so each event clears it before filling it;
     * otherwise keys from an earlier event would leak into the next one.
     */
    private val eventParams = HashMap<String, String>()

    /**
     * Only one of these two is filled, chosen by whether quizStartFrom equals "goals" (case
     * ignored), and putQuizExtras forwards that same one.
     */
    private var quizSummary: QuizSummary? = null
    private var quizModel: QuizModel? = null

    private var media = Media()

    /**
     * Set by handleMediaType. isVideo and isAudio decide whether the lifecycle methods and
     * onCookiesReceived touch the player, isImage changes the orientation layouts, and isPdf
     * changes how the revise resource opens.
     */
    private var isVideo = false
    private var isPdf = false
    private var isAudio = false
    private var isImage = false

    /**
     * Must be built before readIntentExtras runs, because buildDataSourceFactory hands it to the
     * HTTP data source as a transfer listener, and reading a lateinit field that has no value
     * throws.
     */
    private lateinit var streamFactory: DefaultBandwidthMeter

    /**
     * getStringArrayExtra gives null when the extra has another type. In that case the optionIds
     * key gets a null value in the attempt JSON.
     */
    private var optionIds: Array<String>? = arrayOf()
    /**
     * Stays an empty string when no MEDIA_JSON extra is given or the media has no URL.
     */
    private var mediaUrl = ""

    /**
     * The three signed-cookie parts come from the intent and are replaced by onCookiesReceived.
     * cookieHeader is always rebuilt from them by buildCookieHeader.
     */
    private var cookiePolicy: String? = null
    private var cookieSignature: String? = null
    private var cookieKeyPairId: String? = null
    private var cookieHeader: String? = null
    /**
     * Both are filled only by onPlayerError. errorCount decides when the corrupt-resource dialog
     * appears, and errorLog is sent in the attempt JSON when it is not empty.
     */
    private var errorCount = 0
    private var errorLog: String? = null

    /**
     * Holds the fullscreen dialog made in landscape, so showPortraitLayout can dismiss it after
     * taking the player view back.
     */
    private var dialog: Dialog? = null

    companion object {
        private var cookieManager =
            CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }
    }

    private var presenter: QuestionPresenter? = null

    /**
     * readIntentExtras may already call showImage, which enables the action button. The line after
     * it disables the button again, so for images it is re-enabled only by Glide's success or
     * failure callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityQuizMediaBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        streamFactory =
            DefaultBandwidthMeter.Builder(ParentsApplication.safeContext).build()
        readIntentExtras()
        initPresenter()
        viewBinding.actionButton.isEnabled = false
        viewBinding.actionButton.setOnClickListener { reattemptQuiz() }
        viewBinding.reviseButton.setOnClickListener { openReviseResource() }
        viewBinding.fullscreenButton.setOnClickListener { exitQuiz() }
    }

    /**
     * With a connection, a PDF opens in PdfViewer and any other URL goes to an ACTION_VIEW intent.
     * If no app can handle the intent, nothing starts, but the action button is still enabled.
     * Without a connection, the toast shows only when the legacy check also reports no network.
     */
    private fun openReviseResource() = with(viewBinding) {
        eventParams.clear()
        eventParams["saId"] = saId.toString()
        eventParams["quizId"] = quizId.toString()
        eventParams["questionId"] = questionId.toString()
        eventParams["video_type"] = "home_quiz_revise_concept"

        AnalyticsTracker.logEvent(this@QuizMediaActivity, "non_video_resource_opened", AnalyticsTracker.toBundle(eventParams))

        if (NetworkUtils.isNetworkConnected(this@QuizMediaActivity)) {
            if (isPdf) openPdf(mediaUrl)
            else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(mediaUrl)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
            actionButton.isEnabled = true
        } else if (!isNetworkAvailableLegacy()) {
            AnalyticsTracker.showNoInternetToast(this@QuizMediaActivity)
        }
    }

    override fun onQuestionLoaded(question: QuizQuestion?) {}

    override fun onLoginRequired() {}

    override fun onGenericError() {}

    /**
     * questionId is updated before navigating, so putQuizExtras hands the next question's id to
     * the next screen; with a null response or null data nothing navigates.
     */
    override fun onSubmitSuccess(response: QuestionSubmitResponseModel?) {
        response?.data?.let {
            this.questionId = it.nextQuestionId
        }
        navigateToNext(response)
    }

    override fun onError(message: String) {}

    private fun initPresenter() {
        this.presenter = QuestionPresenter(this, this.mSharedPreferenceManager)
    }

    /**
     * The null check lets both onStart and onResume call this without making a second player. The
     * player is stored before the try block, so it stays assigned even if setup throws. seekTo
     * runs before prepare so a saved position is used; the first build seeks to index 0 at 0 ms.
     * Errors during playback come later through onPlayerError rather than this catch.
     */
    private fun initPlayer() {
        if (player == null) {
            ExoPlayer.Builder(this).build().also {
                player = it
                try {
                    val uri = Uri.parse(mediaUrl)
                    val mediaSource = buildHlsSource(uri)
                    viewBinding.playerView.player = it
                    it.playWhenReady = playWhenReady
                    it.setMediaSource(mediaSource)
                    it.addListener(this)
                    it.addAnalyticsListener(this)
                    it.seekTo(resumeWindowIndex, resumePosition)
                    it.prepare()
                } catch (e: ExoPlaybackException) {
                    AppLogger.logException(e)
                }
            }
        }
    }

    /**
     * A null type and any unknown type both get the non-video view. Audio uses the same player
     * view and HLS player as video.
     */
    private fun handleMediaType(media: Media) {
        if (media.mediaType == null) {
            showNonVideoView()
            return
        }
        when (media.mediaType) {
            "image" -> {
                isImage = true
                showImage()
            }
            "video" -> {
                isVideo = true
                showVideoView()
                initPlayer()
            }
            "audio" -> {
                isAudio = true
                showVideoView()
                initPlayer()
            }
            "pdf" -> {
                isPdf = true
                showNonVideoView()
            }
            else -> {
                showNonVideoView()
            }
        }
    }

    /**
     * With an empty URL no image loads, but the button is still enabled. Both listener methods
     * return false, so Glide still sets the loaded or error drawable on the target itself.
     */
    private fun showImage() = with(viewBinding) {
        playerView.visibility = View.GONE

        if (!mediaUrl.isNullOrEmpty()) {
            // The signed CloudFront cookies are sent as a request header.
            val headers = cookieHeader?.let { LazyHeaders.Builder().addHeader("Cookie", it) }
            // When cookieHeader is null, the GlideUrl gets no extra headers.
            val imageUrl = GlideUrl(mediaUrl, headers?.build())
            Glide.with(this@QuizMediaActivity)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
                        actionButton.isEnabled = true
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        actionButton.isEnabled = true
                        return false
                    }
                })
                .into(imageView)
            imageView.visibility = View.VISIBLE
            imageView.setOnClickListener {
                AnalyticsTracker.openImagePreview(this@QuizMediaActivity, mediaUrl, cookieHeader)
            }
        }
        actionButton.isEnabled = true
    }

    /**
     * Produces semicolon-separated name=value pairs, e.g.
     * "CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k". It must run after any
     * change to the three fields, because the image, PDF and player requests read only
     * cookieHeader.
     */
    private fun buildCookieHeader() {
        cookieHeader = "CloudFront-Policy=$cookiePolicy" +
                ";CloudFront-Signature=$cookieSignature" +
                ";CloudFront-Key-Pair-Id=$cookieKeyPairId"
    }

    /**
     * Leaves webView untouched, unlike showVideoView, which hides it.
     */
    private fun showNonVideoView() = with(viewBinding) {
        playerView.visibility = View.GONE
        pdfView.visibility = View.VISIBLE
        reviseButton.visibility = View.VISIBLE
    }

    private fun showVideoView() = with(viewBinding) {
        playerView.visibility = View.VISIBLE
        pdfView.visibility = View.GONE
        webView.visibility = View.GONE
        reviseButton.visibility = View.GONE
    }

    /**
     * Hands the URL and the current cookie header to PdfViewer; the created object is not kept by
     * this activity.
     */
    private fun openPdf(filePath: String) {
        PdfViewer(
            this@QuizMediaActivity,
            filePath,
            cookieHeader
        )
    }

    /**
     * Rebuilds the header first, so every new media source uses the newest cookie fields. A null
     * header becomes an empty Cookie value. The Cookie property is sent on every HTTP request the
     * factory makes. DefaultDataSource wraps the HTTP factory so that non-HTTP URIs are still
     * served.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        buildCookieHeader()
        val customHeader = HashMap<String, String>()
        val cookie = this.cookieHeader
        customHeader["Cookie"] = cookie ?: ""
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setUserAgent(Util.getUserAgent(this, "Acme Learning"))
        httpDataSourceFactory.setTransferListener(streamFactory)
        httpDataSourceFactory.setDefaultRequestProperties(customHeader)
        return DefaultDataSource.Factory(this, httpDataSourceFactory)
    }

    /**
     * The URL is always treated as HLS, whatever its extension. Chunkless preparation lets the
     * player get ready from playlist data alone when the playlist declares enough format
     * information.
     */
    private fun buildHlsSource(uri: Uri): MediaSource {
        val dataSourceFactory = buildDataSourceFactory()

        val mediaItem = MediaItem.fromUri(uri)

        return HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(mediaItem)
    }

    /**
     * On API 24 and above the player lives from onStart to onStop, so it keeps playing in a
     * visible multi-window pane. Below 24 it lives from onResume to onPause.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24 && (isVideo || isAudio)) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        setImmersiveUi()
        // Also rebuilds on newer APIs if the player is missing at resume time.
        if ((Util.SDK_INT < 24 || player == null) && (isVideo || isAudio)) initPlayer()
        player?.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    /**
     * State is read before release because the released player can no longer report it. Setting
     * the field to null lets initPlayer build a new player later.
     */
    private fun releasePlayer() {
        player?.let {
            playWhenReady = it.playWhenReady
            resumePosition = it.currentPosition
            resumeWindowIndex = it.currentMediaItemIndex
            it.release()
            player = null
        }
    }

    /**
     * Missing extras keep their defaults: 0 for ids, null for strings. quiz_start_from must be
     * read before quiz_model, because it decides whether the model is read as Parcelable or
     * Serializable.
     */
    private fun readIntentExtras() {
        intent?.run {
            if (hasExtra("SAID"))
                saId = getIntExtra("SAID", 0)
            if (hasExtra("UNIT_ID"))
                unitId = getIntExtra("UNIT_ID", 0)
            if (hasExtra("SUBJECT_ID")) subjectId = getIntExtra(
                "SUBJECT_ID", 0
            )
            if (hasExtra("OPTION_IDS"))
                optionIds = getStringArrayExtra("OPTION_IDS")
            if (hasExtra("QUIZ_ID"))
                quizId = getIntExtra("QUIZ_ID", 0)
            if (hasExtra("QUESTION_ID"))
                questionId = getIntExtra("QUESTION_ID", 0)
            if (hasExtra("IS_MEDIA_DONE"))
                getBooleanExtra("IS_MEDIA_DONE", false)
            if (hasExtra("quiz_start_from")) {
                quizStartFrom = getStringExtra("quiz_start_from")
            }
            if (hasExtra("COOKIES_POLICY")) cookiePolicy =
                getStringExtra("COOKIES_POLICY")
            if (hasExtra("COOKIES_SIGNATURE")) cookieSignature =
                getStringExtra(
                    "COOKIES_SIGNATURE"
                )
            if (hasExtra("COOKIES_KEY_PAIR_ID")) cookieKeyPairId = getStringExtra(
                "COOKIES_KEY_PAIR_ID"
            )

            if (hasExtra("quiz_model")) {
                if (quizStartFrom.equals("goals", ignoreCase = true)) {
                    quizModel = getParcelableExtra<QuizModel>("quiz_model")
                } else quizSummary = getSerializableExtra("quiz_model") as QuizSummary?
            }
            // Built before MEDIA_JSON is handled, because handleMediaType may load an image or
            // start the player straight away, and both need the header.
            buildCookieHeader()
            if (hasExtra("MEDIA_JSON")) {
                try {
                    media = Gson().fromJson(
                        getStringExtra("MEDIA_JSON"),
                        Media::class.java
                    )
                    this@QuizMediaActivity.mediaUrl = this@QuizMediaActivity.media.mediaURL ?: ""
                    handleMediaType(media)
                } catch (exception: Exception) {
                    AppLogger.logException(exception)
                }
            }
            if (hasExtra("QUESTION_TYPE")) {
                getStringExtra("QUESTION_TYPE")
            }
        }
    }

    /**
     * Writes quiz_model with the same type it was read as, Parcelable for "goals" and Serializable
     * otherwise, so the next screen can read it the same way.
     */
    private fun putQuizExtras(intent: Intent) = intent.apply {
        putExtra("SAID", saId)
        putExtra("QUIZ_ID", quizId)
        putExtra("UNIT_ID", unitId)
        putExtra("QUESTION_ID", questionId)
        putExtra("SUBJECT_ID", subjectId)
        putExtra("quiz_start_from", quizStartFrom)

        if (quizStartFrom.equals("goals", ignoreCase = true))
            putExtra("quiz_model", quizModel)
        else putExtra("quiz_model", quizSummary)
    }

    /**
     * isfinish false opens QuestionActivity and true opens FinalResultActivity. In both cases this
     * screen finishes so it leaves the back stack; with null data the user stays here.
     */
    private fun navigateToNext(response: QuestionSubmitResponseModel?) {
        val data = response?.data
        if (data != null) {
            if (!data.isfinish) {
                val intent = Intent(this@QuizMediaActivity, QuestionActivity::class.java)
                startActivity(putQuizExtras(intent))
            } else {
                val intent = Intent(this@QuizMediaActivity, FinalResultActivity::class.java)
                startActivity(putQuizExtras(intent))
            }
            finish()
        }
    }

    /**
     * Keys use the cookie names. On Android, JSONObject.put with a null value removes that key
     * instead of storing it.
     */
    private fun cookiesToJson(): JSONObject? {
        return try {
            val obj = JSONObject()
            obj.put("CloudFront-Policy", cookiePolicy)
            obj.put("CloudFront-Signature", cookieSignature)
            obj.put("CloudFront-Key-Pair-Id", cookieKeyPairId)
            obj
        } catch (exception: JSONException) {
            AppLogger.logException(exception)
            null
        }
    }

    /**
     * Bundles the collected playback errors with the URL and cookies so the submit request carries
     * what failed.
     */
    private fun errorToJson(): JSONObject? {
        return try {
            val obj = JSONObject()
            obj.put("message", errorLog)
            obj.put("url", mediaUrl)
            obj.put("cookies", cookiesToJson())
            obj
        } catch (exception: JSONException) {
            AppLogger.logException(exception)
            null
        }
    }

    /**
     * isMediaDone is always true and questionContent is always "REMEDIAL". error_log is added only
     * after at least one playback error. On a JSONException the method returns null, and that null
     * is what submitQuestion receives.
     */
    private fun buildAttemptJson(): JSONObject? {
        return try {
            val obj = JSONObject()
            obj.put("questionId", questionId)
            obj.put("unitId", unitId)
            obj.put("optionIds", optionIds?.let { JSONArray(it.toList()) })
            obj.put("subjectId", subjectId)
            obj.put("saId", saId)
            obj.put("quizId", quizId)
            obj.put("isMediaDone", true)
            obj.put("questionContent", "REMEDIAL")

            if (!errorLog.isNullOrEmpty())
                obj.put("error_log", errorToJson())

            obj
        } catch (exception: JSONException) {
            AppLogger.logException(exception)
            null
        }
    }

    /**
     * The cached media file is deleted before the attempt is submitted. The reply arrives through
     * onSubmitSuccess.
     */
    fun reattemptQuiz() {
        deleteCachedMedia()
        presenter?.submitQuestion(buildAttemptJson(), "4.0.1")
        eventParams.clear()
        eventParams["saId"] = saId.toString()
        eventParams["quizId"] = quizId.toString()
        eventParams["questionId"] = questionId.toString()

        AnalyticsTracker.logEvent(
            this@QuizMediaActivity,
            "home_quiz_reattempt_now_clicked",
            AnalyticsTracker.toBundle(eventParams)
        )
    }

    override fun onBackPressed() {
        exitQuiz()
    }

    /**
     * CacheUtils derives the cached file name from the URL; an empty name means there is nothing
     * to delete.
     */
    private fun deleteCachedMedia() {
        val cacheName = CacheUtils.getFileName(mediaUrl)
        if (TextUtils.isEmpty(cacheName)) {
            return
        }
        FileUtils.delete(File(FileUtils.getStorageDir(this), cacheName))
    }

    /**
     * The cache is deleted in every case, but the quiz is closed through NetworkUtils only when
     * quizStartFrom is known.
     */
    private fun exitQuiz() {
        deleteCachedMedia()
        quizStartFrom?.let {
            NetworkUtils.closeQuiz(this@QuizMediaActivity, saId, subjectId, it)
        }
        eventParams.clear()
    }

    /**
     * Runs when the activity handles the rotation itself instead of being recreated, so the player
     * and dialog are moved by hand.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    private fun updateLayoutForOrientation() {
        hideSystemUi()
        // Holds the orientation value, compared only against landscape; every other value gets the
        // portrait layout.
        val turnScreenOff = resources.configuration.orientation
        if (turnScreenOff == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeLayout()
        } else {
            showPortraitLayout()
        }
    }

    /**
     * Applied to the whole window on every orientation change; setImmersiveUi applies its flags
     * only to the player view on each resume.
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun setImmersiveUi() {
        viewBinding.playerView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * For every non-image type, the player view is detached from its current parent (the dialog or
     * the container) before being added back, because a view can have only one parent. It is then
     * pinned to the container's top and bottom.
     */
    private fun showPortraitLayout() {
        viewBinding.actionButton.visibility = View.VISIBLE
        if (isImage) {
            viewBinding.fullscreenButton.visibility = View.VISIBLE
            viewBinding.imageFrame.visibility = View.VISIBLE
        } else {
            // Move the player back from the fullscreen dialog into the layout.
            (viewBinding.playerView.parent as ViewGroup).removeView(viewBinding.playerView)
            viewBinding.playerContainer.addView(viewBinding.playerView)
            dialog?.dismiss()
            val paramsd = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            viewBinding.playerView.layoutParams = paramsd
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewBinding.playerContainer)
            constraintSet.connect(
                viewBinding.playerView.id,
                ConstraintSet.TOP,
                viewBinding.playerContainer.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                viewBinding.playerView.id,
                ConstraintSet.BOTTOM,
                viewBinding.playerContainer.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(viewBinding.playerContainer)
        }
    }

    /**
     * A new fullscreen dialog is made on each switch to landscape. The player view is moved into
     * it, and the action button is hidden.
     */
    private fun showLandscapeLayout() {
        viewBinding.actionButton.visibility = View.GONE
        if (isImage) {
            viewBinding.fullscreenButton.visibility = View.GONE
            viewBinding.imageFrame.visibility = View.GONE
        } else {
            // Show the player fullscreen inside a dialog.
            (viewBinding.playerView.parent as ViewGroup).removeView(viewBinding.playerView)
            dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog!!.addContentView(
                viewBinding.playerView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            dialog?.show()
        }
    }

    /**
     * Each error is appended, e.g. "E1 | " then "E1 | E2 | ". Calls 1 to 3 with a bad HTTP status
     * show errorView and ask for new cookies. From the fourth call on, the corrupt-resource dialog
     * appears and the action button is enabled instead. A cookie fetch runs only when a current
     * student exists.
     */
    override fun onPlayerError(error: PlaybackException) {
        this.errorLog = "${errorLog ?: ""}$error | "
        errorCount++
        if (errorCount > 3) {
            viewBinding.actionButton.isEnabled = true
            val title = getString(R.string.str_title_currupt_resource)
            val message = getString(R.string.str_message_currupt_resource)
            CustomAlertDialog(this, title, message, null)
        } else if (error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
            // The signed cookies may have expired; fetch fresh ones.
            viewBinding.errorView.visibility = View.VISIBLE
            val student = StudentSession.getCurrentStudent()
            student?.let {
                val respository = CookieRepository(this)
                respository.fetchCookies(it.said, "4.0.1", mSharedPreferenceManager)
            }
        }
    }

    /**
     * STATE_READY is reached again after seeks and rebuffering, so video_played can be logged
     * several times for one resource. Only STATE_ENDED enables the action button.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            viewBinding.actionButton.isEnabled = true
            eventParams.clear()
            eventParams["saId"] = saId.toString()
            eventParams["quizId"] = quizId.toString()
            eventParams["questionId"] = questionId.toString()
            eventParams["url"] = mediaUrl
            eventParams["video_type"] = "home_quiz_revise_concept"
            AnalyticsTracker.logEvent(this, "video_completed", AnalyticsTracker.toBundle(eventParams))
        } else if (playbackState == Player.STATE_READY) {
            eventParams.clear()
            eventParams["saId"] = saId.toString()
            eventParams["quizId"] = quizId.toString()
            eventParams["questionId"] = questionId.toString()
            eventParams["url"] = mediaUrl
            eventParams["video_type"] = "home_quiz_revise_concept"
            AnalyticsTracker.logEvent(this, "video_played", AnalyticsTracker.toBundle(eventParams))
        }
    }

    /**
     * errorView is hidden only when the legacy check reports no network; otherwise the method
     * returns first.
     */
    override fun onMessage(msg: String) {
        if (isNetworkAvailableLegacy()) {
            return
        }
        viewBinding.errorView.visibility = View.GONE
    }

    /**
     * A retry reopens the revise resource the same way the revise button does.
     */
    override fun onRetryClicked() {
        openReviseResource()
    }

    /**
     * Logs two events per seek. The second records the total buffered duration in milliseconds at
     * the moment of the seek.
     */
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        eventParams.clear()
        eventParams["saId"] = saId.toString()
        eventParams["quizId"] = quizId.toString()
        eventParams["questionId"] = questionId.toString()
        eventParams["url"] = mediaUrl
        eventParams["video_type"] = "home_quiz_revise_concept"
        AnalyticsTracker.logEvent(
            this,
            "video_duration_skipped",
            AnalyticsTracker.toBundle(eventParams)
        )
        eventParams.clear()
        eventParams["saId"] = saId.toString()
        eventParams["quizId"] = quizId.toString()
        eventParams["questionId"] = questionId.toString()
        eventParams["url"] = mediaUrl
        eventParams["time"] = eventTime.totalBufferedDurationMs.toString()
        eventParams["video_type"] = "home_quiz_revise_concept"
        AnalyticsTracker.logEvent(this, "video_buffering_time", AnalyticsTracker.toBundle(eventParams))
    }

    /**
     * The dashboard opens on the position AnalyticsTracker derives from the database for this
     * saId.
     */
    override fun openDashboard() {
        finish()
        val parent_database = Parent_database.getInstance()
        startActivity(
            Intent(this@QuizMediaActivity, DashboardActivity::class.java)
                .putExtra(
                    "position",
                    AnalyticsTracker.getDashboardPosition(
                        parent_database, saId
                    )
                )
        )
    }

    /**
     * Ignored once the activity is finishing. errorView is hidden even when no cookies arrive. If
     * the player has been released, nothing is reloaded here, but the next initPlayer picks up the
     * new fields through buildDataSourceFactory.
     */
    override fun onCookiesReceived(data: QuizCookieModel?) {
        if (isFinishing) return
        viewBinding.errorView.visibility = View.GONE
        data?.let {
            if (data.cookies != null) {
                cookiePolicy = data.cookies?.cloudFrontPolicy
                cookieKeyPairId = data.cookies?.cloudFrontKeyPairId
                cookieSignature = data.cookies?.cloudFrontSignature
                buildCookieHeader()
                if (isVideo || isAudio) {
                    val uri = Uri.parse(mediaUrl)
                    val mediaSource = buildHlsSource(uri)
                    player?.let {
                        // Reload with the new cookies from the current position.
                        it.seekTo(it.currentMediaItemIndex, it.currentPosition)
                        // The two false arguments keep the position just sought and the player
                        // state, so playback goes on from where the error stopped it rather than
                        // from the start.
                        it.prepare(mediaSource, false, false)
                    }
                }
            }
        }
    }

    /**
     * Handled the same way as a retry.
     */
    override fun onReloadRequested() {
        openReviseResource()
    }

    /**
     * Goes through onBackPressed, so it ends in exitQuiz like the system back button.
     */
    override fun onBackNavigation() {
        onBackPressed()
    }
}
