package presenters

import callbacks.StudentLoginCallback
import jr.AppLogger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.ApiClient
import network.GoalsApi

/**
 * Gets a one-time login code for the student web portal from the server and hands it to the
 * attached screen; failures are logged.
 */
class StudentLoginPresenter {
    private var callback: StudentLoginCallback? = null
    private val scope = MainScope()

    fun attach(callback: StudentLoginCallback) {
        this.callback = callback
    }

    fun detach() {
        callback = null
        scope.cancel()
    }

    fun requestLoginCode() {
        scope.launch {
            try {
                val response = ApiClient.create(GoalsApi::class.java).requestStudentLoginCode()
                val body = response.body()
                if (response.isSuccessful && body != null && body.success) {
                    callback?.onLoginCodeReceived(body.code, body.seq)
                } else {
                    AppLogger.logError("login code: server answered ${response.code()}")
                }
            } catch (e: Exception) {
                AppLogger.log(e)
            }
        }
    }
}
