package presenter

import com.garsavex.parentapp.R
import com.garsavex.parentapp.application.ParentsApplication
import jr.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listeners.StudentLoginListener
import network.ApiClient

/**
 * Asks the server for a student's report login code and hands it to the attached view (on the
 * main thread). A refused request shows the server's message on the view instead, an unreachable
 * server the general error.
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

    fun requestLoginCode(studentId: Int, saId: Int) {
        val body = mapOf("sid" to studentId, "said" to saId)
        scope.launch {
            try {
                val response = ApiClient.create(ReportLoginApi::class.java).requestLoginCode(body)
                val model = response.body()
                if (model?.code != null) {
                    view?.openStudentLogin(model.code, model.seq)
                } else {
                    val message = model?.msg ?: ApiClient.errorMessage(response.errorBody()?.string())
                    AppLogger.logError("login code refused: ${response.code()} $message")
                    view?.showMessage(message.ifBlank { ParentsApplication.getSafeContext().getString(R.string.something_went_wrong) })
                }
            } catch (e: java.io.IOException) {
                AppLogger.logError(e)
                view?.showMessage(ParentsApplication.getSafeContext().getString(R.string.something_went_wrong))
            }
        }
    }
}
