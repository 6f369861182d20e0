/*
 * Each public method wraps one ApiService request in call(), which drops it when no token is
 * stored and otherwise runs it on the IO dispatcher in viewModelScope, so pending requests are
 * cancelled when the ViewModel is cleared.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jr.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Response
import utils.SharedPreferenceManager

/**
 * Tells the server about this install: the FCM token and device, the student being followed and
 * the chosen language. Calls need a logged-in parent; failures are logged.
 */
class LaunchViewModel(
    private val api: ApiService,
    private val preferences: SharedPreferenceManager
) : ViewModel() {

    fun syncFcmToken() = call {
        // The map is built inside the lambda, so the FCM token and device type are read when the
        // coroutine runs, not when syncFcmToken is called; a missing token is sent as an empty
        // string.
        api.saveFcmToken(
            mapOf(
                "fcmToken" to preferences.getFcmToken().orEmpty(),
                "deviceType" to preferences.getDeviceType(),
                "appVersion" to APP_VERSION
            )
        )
    }

    fun registerStudent(said: Int) = call { api.registerStudent(mapOf("said" to said)) }

    fun updateLanguage() = call { api.updateLanguage(mapOf("languageId" to preferences.getLanguageId().orEmpty())) }

    private fun call(request: suspend () -> Response<*>) {
        // Checked on the caller's thread before launching, so a logged-out parent causes no
        // request and no log entry.
        if (!SharedPreferenceManager.isLoggedIn()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = request()
                // Only the status code is logged; the response body is never read.
                if (!response.isSuccessful) AppLogger.logError("server answered ${response.code()}")
            } catch (e: Exception) {
                AppLogger.log(e)
            }
        }
    }

    companion object {
        const val APP_VERSION = "4.0.1"
    }
}

val launchModule = module {
    viewModel { LaunchViewModel(network.ApiClient.getService(), SharedPreferenceManager.getInstance()) }
}
