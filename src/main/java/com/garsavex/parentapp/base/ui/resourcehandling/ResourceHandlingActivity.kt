/*
 * Loads one resource by id with request headers taken from the launching intent, then hands it to
 * a viewer that matches its type. onCreate reads the extras, starts the fetch and observes the
 * view model's resource stream; loading shows a progress bar, and error, unknown or offline states
 * show a message and close the activity. On success the entity is stored and openResourceByType
 * routes it to a PDF download, a video player fragment hosted here, an image viewer, or a web view
 * in ContainerActivity. The entity's signed cookie values are either formatted into a Cookie
 * header or copied into the video model. Every path except video and audio finishes this activity,
 * either at once or from the viewer's callback.
 */
package com.garsavex.parentapp.base.ui.resourcehandling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import callbacks.PlayerCallbacks
import com.garsavex.parentapp.base.data.model.Cookies
import com.garsavex.parentapp.base.data.model.VideoModel
import com.garsavex.parentapp.base.domain.entity.ResourceEntity
import com.garsavex.parentapp.base.ui.ShowPDFResourceActivity
import com.garsavex.parentapp.base.ui.WebViewConfigurations
import com.garsavex.parentapp.base.ui.WebViewModel
import com.garsavex.parentapp.base.ui.core.ContainerActivity
import com.garsavex.parentapp.base.ui.uimodel.CommonVideoModel
import base.BaseActivity
import factory.FragmentFactory
import common.SessionManager as VideoProgress
import common.WebViewFragment
import databinding.ActivityResourceHandlingBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.garsavex.parentapp.R
import player.VideoPlayerFragment
import resource.ResourceStatus
import viewer.ImageViewer
import viewer.ResourceOpener
import viewmodel.ResourceViewModel

class ResourceHandlingActivity : BaseActivity() {

    companion object IntentFactory {

         /**
          * A null bundle gives an intent with only the target class; the keys readIntentExtras
          * looks for are resourceId, HEADER, fromScreen and videoModel.
          */
         fun createIntent(context: Context, extras: Bundle?): Intent {
             return Intent(context, ResourceHandlingActivity::class.java).apply{
                 extras?.let {
                     putExtras(it)
                 }
         }
    }
}

    private lateinit var binding: ActivityResourceHandlingBinding
    /**
     * Stays 0 when the extra is missing, and 0 is still passed to the fetch.
     */
    private var resourceId: Int = 0
    /**
     * Set only when a SUCCESS result carries data; every open method reads its url, name, type and
     * cookies from here.
     */
    private var resourceEntity: ResourceEntity? = null
    /**
     * Earlier playback state from the caller, used only by the video path to pick a resume
     * position.
     */
    private var videoModel: CommonVideoModel? = null

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ResourceViewModel>()
    }

    /**
     * Replaced as a whole by readIntentExtras; the PDF path also writes its Cookie entry into this
     * same map.
     */
    private var headers: HashMap<String, String> = HashMap()
    /**
     * readIntentExtras overwrites this with an empty string when the extra is absent, so the
     * default lasts only until onCreate.
     */
    private var fromScreen = "Resource Handling"


    private fun openPdfResource() {
        resourceEntity?.let {
            headers["Cookie"] = getFormattedCookieString()
            // The app id comes from the caller's headers and falls back to an empty string.
            val appId = headers["appid"] ?: ""
            // The trailing lambda gets the downloaded file path; an empty or null path means the
            // download gave nothing to show.
            ResourceOpener(
                this,
                it.url,
                false,
                headers,
                appId,
                it.resourceName,
                it.openCode,
                it.extension
            ) { documentFilePath, _ ->
                if (TextUtils.isEmpty(documentFilePath)) {
                    Toast.makeText(
                        this@ResourceHandlingActivity,
                        R.string.please_try_again_later,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    startActivity(
                        ShowPDFResourceActivity.createIntent(
                            this@ResourceHandlingActivity,
                            documentFilePath.toString()
                        )
                    )
                }
                // Runs in both branches, so the activity closes after either the toast or the PDF
                // screen launch.
                finish()
            }
        }
    }

    private fun readIntentExtras() {
        resourceId = intent.extras?.getInt("resourceId", 0) ?: 0
        // The safe cast yields an empty map instead of throwing when the extra is missing or not a
        // HashMap.
        headers = intent.extras?.getSerializable("HEADER") as? HashMap<String, String> ?: HashMap()
        fromScreen = intent.extras?.getString("fromScreen") ?: ""
        videoModel = intent?.extras?.getParcelable("videoModel")
    }

    private fun getFormattedCookieString(): String {
        // The three values are joined by semicolons with no spaces, in the order policy,
        // signature, key pair id.
        return "CloudFront-Policy=${resourceEntity?.cookies?.cloudFrontPolicy};CloudFront-Signature=${resourceEntity?.cookies?.cloudFrontSignature};CloudFront-Key-Pair-Id=${resourceEntity?.cookies?.cloudFrontKeyPairId}"
    }

    private fun openResourceByType() {
        // Types are matched as exact lowercase strings; a null type or any other value falls to
        // the else branch.
        when (resourceEntity?.resourceType) {
            "pdf" -> {
                openPdfResource()
            }
            "video", "audio" -> {
                openVideoPlayer()
            }
            "image" -> {
                openImageViewer()
            }
            "h5p" -> {
                openH5pResource()
            }
            "articulate" -> {
                openArticulateResource()
            }
            else -> {
                showMessage(getString(R.string.something_went_wrong))
                finish()
            }
        }
    }

    private fun fetchResource() {
        viewModel.fetch(headers, resourceId)
    }

    private fun observeResource() {
        viewModel.resource.observe(this) {
            // A null emission is ignored, and the loading state stays as it was.
            if (it == null) return@observe
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // A SUCCESS with null data hides the progress bar but opens nothing and leaves
                    // the activity open.
                    it.data?.let { resourceEntity ->
                        this.resourceEntity = resourceEntity
                        openResourceByType()
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    // A null or blank message shows nothing, but the activity still finishes.
                    it.message?.let { errorMsg ->
                        if (errorMsg.isNotBlank()) {
                            showMessage(errorMsg)
                        }
                    }
                    finish()
                }
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.UNKNOWN -> {
                    hideLoading()
                    showMessage(getString(R.string.something_went_wrong_please_try_again))
                    finish()
                }
                ResourceStatus.NO_INTERNET -> {
                    hideLoading()
                    showMessage(getString(R.string.internet_connection_not_available))
                    finish()
                }
            }
        }
    }

    private fun openArticulateResource() {
        val fragment = WebViewFragment()
        val webViewModel = WebViewModel(
            url = resourceEntity?.url ?: "",
            config = WebViewConfigurations(
                isLD2Resource = true
            )
        )
        val args = Bundle()
        args.putParcelable("webViewData", webViewModel)
        // The fragment's class name is passed as well as the instance itself, both going to
        // ContainerActivity.
        args.putString("fragment_to_load", WebViewFragment::class.java.canonicalName)
        ContainerActivity.start(this, fragment, args)
        finish()

    }

    private fun openH5pResource() {
        val fragment = WebViewFragment()
        val webViewModel = WebViewModel(url = resourceEntity?.url ?: "")
        val args = Bundle()
        args.putParcelable("webViewData", webViewModel)
        args.putString("fragment_to_load", WebViewFragment::class.java.canonicalName)
        ContainerActivity.start(this, fragment, args)
        finish()
    }

    private fun openImageViewer() {
        ImageViewer.showImage(
            context = this,
            resourceUrl = resourceEntity?.url ?: "",
            formattedCookieString = getFormattedCookieString(),
            listener = object : PlayerCallbacks.OnCloseListener {
                override fun onClose() {
                    // Records a progress of 1 when the image is closed, before the activity
                    // finishes.
                    VideoProgress.Holder.get().saveProgress(1L)
                    finish()
                }
            }
        )
    }

    private fun openVideoPlayer() {
        // A null canonical name is turned into an empty string before it is handed to the factory.
        val fragment = FragmentFactory.instantiate(VideoPlayerFragment::class.java.canonicalName ?: "")

        val args = Bundle()
        args.putString("fromScreen", fromScreen)

        // The id is fixed at 0, and the trailing positional fields are filled with empty strings
        // and zeros.
        val videoData = VideoModel(
            id = 0,
            videoTitle = resourceEntity?.resourceName ?: "",
            videoUrl = resourceEntity?.url ?: "",
            videoCookies = Cookies(
                cloudFrontPolicy = resourceEntity?.cookies?.cloudFrontPolicy ?: "",
                cloudFrontKeyPairId = resourceEntity?.cookies?.cloudFrontKeyPairId
                    ?: "",
                cloudFrontSignature = resourceEntity?.cookies?.cloudFrontSignature
                    ?: ""
            ),
            "",
            "",
            "",
            0,
            0
        )

        args.putSerializable("VIDEO_DATA", videoData)

        // resume from the watched position unless the video was almost fully watched
        videoModel?.let {
            // With a zero total duration no watched_till key is added at all.
            if (it.totalDuration != 0L) {
                val watchedTill = it.watchedTill?.times(100)
                val percentage = watchedTill?.div(it.totalDuration ?: 1L)
                // Integer division truncates: watchedTill 995 of 1000 gives 99, so playback
                // resumes at 995, while 1000 of 1000 gives 100 and restarts at 0. A null
                // watchedTill gives percentage 0 and a stored value of 0.
                if (percentage?.toInt() ?: 0 > 99) {
                    args.putLong("watched_till", 0L)
                } else {
                    args.putLong("watched_till", it.watchedTill ?: 0L)
                }
            }
        }

        args.putSerializable("HEADER", headers)
        args.putParcelable("videoModel", videoModel)
        fragment.arguments = args

        // Not added to the back stack and the activity is not finished, so this activity stays as
        // the player's host.
        loadFragment(
            containerId = R.id.fl_resource_handling_parent,
            fragment = fragment,
            tag = VideoPlayerFragment::class.java.canonicalName ?: "",
            shouldAddToBackStack = false
        )
    }

    /**
     * Driven only by the LOADING status in observeResource.
     */
    fun showLoading() {
        binding.pbLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.pbLoading.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resource_handling)
        setContentView(binding.root)
        // Extras must be read first, because fetchResource sends the headers and resourceId they
        // set.
        readIntentExtras()
        fetchResource()
        observeResource()
    }


}
