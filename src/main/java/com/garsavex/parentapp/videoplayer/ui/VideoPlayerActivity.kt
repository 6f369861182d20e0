package com.garsavex.parentapp.videoplayer.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel
import player.VideoPlayerFragment

class VideoPlayerActivity : AppCompatActivity() {
    /**
     * Kept from onCreate so the click handler can tell a fresh start from a recreation.
     */
    private var savedState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        savedState = savedInstanceState
    }

    fun onClickVideoThumbnail(view: View) {
        // Runs on a fresh start. After recreation from saved state the click does nothing
        // here only when the player fragment has already been restored.
        if (savedState == null || supportFragmentManager.findFragmentByTag("VideoPlayerModel") == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.root_layout,
                    VideoPlayerFragment.newInstance(VideoPlayerModel()),
                    "VideoPlayerModel"
                )
                .commit()
        }
    }
}
