package presenter

import ig.StudentSession
import jr.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listeners.StudentLoginListener
import network.ApiClient

/**
 * Asks the server for the current student's report login code and hands it to the attached view
 * (on the main thread). A refused request still reaches the view, with no code.
 */
class WebViewPresenter {
    private var view: StudentLoginListener? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun attachView(view: StudentLoginListener) {
        this.view = view
    }

    fun detachView() {
        view = null
        scope.cancel()
    }

    fun requestLoginCode() {
        val student = StudentSession.getCurrentStudent()
        val body = mapOf("sid" to (student?.id ?: 0), "said" to (student?.said ?: 0))
        scope.launch {
            try {
                val response = ApiClient.create(ReportLoginApi::class.java).requestLoginCode(body)
                val model = response.body()
                if (model == null) {
                    AppLogger.logError("login code refused: ${response.code()}")
                }
                view?.openStudentLogin(model?.code, model?.seq)
            } catch (e: java.io.IOException) {
                AppLogger.logError(e)
            }
        }
    }
}
