package player

import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassVideoCookieModel

/**
 * The live-class player screen as its ProgressRecorder reports to it: messages, errors and the
 * server's replies.
 */
interface PlayerView {
    fun showMessageRes(resId: Int)
    fun showErrorMessage(message: String?)
    fun showErrorRes(errorResId: Int)
    fun showToastMessage(message: String)
    fun onEventLogged(eventName: String)
    fun onCookieReceived(videoCookieModel: LiveClassVideoCookieModel?)
}
