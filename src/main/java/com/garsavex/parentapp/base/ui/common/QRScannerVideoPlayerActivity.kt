/*
 * Inflates its layout and places a VideoFragment in the container view, giving the fragment the
 * launching intent's extras as its arguments.
 */
package com.garsavex.parentapp.base.ui.common

import android.os.Bundle
import base.BaseActivity
import com.garsavex.parentapp.R.id as ViewIds
import databinding.ActivityQrscannerVideoPlayerBinding as QrScannerVideoPlayerBinding
import video.VideoFragment

class QRScannerVideoPlayerActivity : BaseActivity() {

    private lateinit var viewBinding: QrScannerVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = QrScannerVideoPlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment that was already added.
        if (savedInstanceState == null) {
            loadVideoExtra()
        }
    }

    private fun loadVideoExtra() {
        val video = intent.extras?.getString("video")
        // The "video" value is written back under its own key; when the intent has no extras, no
        // fragment is shown.
        val arguments = intent.extras?.apply { putString("video", video) }
        arguments?.let { showVideoFragment(it) }
    }

    private fun showVideoFragment(arguments: Bundle) {
        val fragment = VideoFragment().apply { this.arguments = arguments }
        addFragment(ViewIds.container, fragment, VideoFragment::class.java.canonicalName, false)
    }

}
