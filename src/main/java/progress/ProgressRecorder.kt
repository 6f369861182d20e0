package progress

import com.garsavex.parentapp.R
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassModel
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassProgressStatusResponse
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassTaskCompleteRequest
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassTaskCompleteResponse
import com.garsavex.parentapp.goals.model.liveclassmodel.ProgressData
import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel
import logging.DebugLog
import network.ApiClient
import network.LiveClassApi
import player.PlayerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves how far a live-class video was watched: first in Parent_database (by video id and said),
 * then on the server, where the row is marked synced once the server took it. When the watched
 * part reaches the video's completion percentage, the task is marked complete on the server.
 * Replies and errors reach the screen through its PlayerView.
 */
class ProgressRecorder {
    private var view: PlayerView? = null
    private var liveClassModel: LiveClassModel? = null
    private var goalsCommonData: GoalsCommonData? = null
    private var videoPlayerModel: VideoPlayerModel? = null
    private var durationSeconds: Long = 0

    fun attachView(view: PlayerView) {
        this.view = view
    }

    /** The live class the progress belongs to. */
    fun setLiveClassModel(liveClassModel: LiveClassModel?) {
        this.liveClassModel = liveClassModel
    }

    /** The goal the live class was opened from. */
    fun setGoalsCommonData(goalsCommonData: GoalsCommonData?) {
        this.goalsCommonData = goalsCommonData
    }

    fun setVideoPlayerModel(videoPlayerModel: VideoPlayerModel?) {
        this.videoPlayerModel = videoPlayerModel
    }

    /** The video's length as the player reports it; saved at once when the database has none. */
    fun setDuration(seconds: Long, saveNow: Boolean) {
        durationSeconds = seconds
        val model = videoPlayerModel ?: return
        if (saveNow) {
            Parent_database.getInstance().addLiveClassProgressData(model, false, seconds)
        }
    }

    /** position: the playing position in milliseconds. */
    fun saveProgress(position: Long) {
        val model = videoPlayerModel ?: return
        model.watchedTill = position
        model.isVideoSeen = true
        Parent_database.getInstance().addLiveClassProgressData(model, false, durationSeconds)
        DebugLog.log("live class %s progress saved at %s", model.videoId, position)

        ApiClient.create(LiveClassApi::class.java)
            .saveProgress(ProgressData(model.videoId, model.said, position))
            .enqueue(object : Callback<LiveClassProgressStatusResponse> {
                override fun onResponse(call: Call<LiveClassProgressStatusResponse>, response: Response<LiveClassProgressStatusResponse>) {
                    val body = response.body()
                    if (body?.success != true) {
                        view?.showErrorMessage(body?.msg ?: response.message())
                        return
                    }
                    Parent_database.getInstance().addLiveClassProgressData(model, true, 0L)
                    if (reachedCompletion(model, position)) {
                        completeTask(model)
                    }
                }

                override fun onFailure(call: Call<LiveClassProgressStatusResponse>, t: Throwable) {
                    view?.showErrorRes(R.string.str_progress_not_synced)
                }
            })
    }

    private fun reachedCompletion(model: VideoPlayerModel, position: Long): Boolean {
        if (model.isTaskCompleted) return false
        val duration = Parent_database.getInstance().getLiveClassVideoDurationById(model.videoId, model.said)
        if (duration <= 0) return false
        return position * 100 / (duration * 1000) >= model.completionPercentage
    }

    private fun completeTask(model: VideoPlayerModel) {
        ApiClient.create(LiveClassApi::class.java)
            .completeTask(LiveClassTaskCompleteRequest(model.videoId, model.said))
            .enqueue(object : Callback<LiveClassTaskCompleteResponse> {
                override fun onResponse(call: Call<LiveClassTaskCompleteResponse>, response: Response<LiveClassTaskCompleteResponse>) {
                    val body = response.body()
                    if (body?.success == true) {
                        model.isTaskCompleted = true
                        body.msg?.let { view?.showToastMessage(it) }
                    }
                }

                override fun onFailure(call: Call<LiveClassTaskCompleteResponse>, t: Throwable) {
                    view?.showErrorRes(R.string.str_progress_not_synced)
                }
            })
    }
}
