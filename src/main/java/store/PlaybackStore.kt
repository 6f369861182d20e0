package store

import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel

/**
 * What the live-class player screen knows of its video: the model it was given and the position
 * playback resumes from (milliseconds).
 */
class PlaybackStore {
    private var videoPlayerModel: VideoPlayerModel? = null
    private var resumePosition: Long = 0

    fun setVideoPlayerModel(model: VideoPlayerModel?) {
        videoPlayerModel = model
    }

    fun setResumePosition(position: Long) {
        resumePosition = position
    }

    fun videoPlayerModel(): VideoPlayerModel? = videoPlayerModel

    fun resumePosition(): Long = resumePosition
}
