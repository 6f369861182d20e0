/*
 * Each public call asks ApiClient for a Retrofit service, enqueues one request and hands the
 * outcome to a callback built by callback(). That callback sorts the outcome three ways: a 2xx
 * body, a refused request whose message errorMessage() pulls from the JSON error body, or a
 * transport failure that is first logged with AppLogger. Every outcome is posted to the
 * main-looper handler, so view methods run on the main thread whatever thread Retrofit answered
 * on. logout builds its own callback because it reports the status code along with the message.
 * The presenter keeps no per-request state, so calls may overlap.
 */
package kh

import android.os.Handler
import android.os.Looper
import com.garsavex.parentapp.auth.data.model.LoginRequestModel
import com.garsavex.parentapp.auth.model.login.LoginResponse
import com.garsavex.parentapp.auth.model.login.UserLoginData
import com.garsavex.parentapp.auth.model.otp.ResendOTPModel
import com.garsavex.parentapp.auth.model.password.ForgetPwdModel
import com.garsavex.parentapp.auth.model.password.ResetPwdModel
import com.garsavex.parentapp.auth.model.registration.RegistrationResponse
import com.garsavex.parentapp.model.response.LogoutResponse
import com.google.gson.JsonParser
import jr.AppLogger
import network.ApiClient
import network.AuthApi
import network.ChildDetailsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The sign-in screens' presenter: each call goes to the server in the background and its answer
 * comes back on the main thread through the view the screen implements. A refused request (an
 * error status) reports the server's message; a request that never got an answer reports a
 * failure.
 */
class UserPresenter {

    interface LoginView {
        fun onLoginResponse(loginResponse: LoginResponse?)
        fun onError(error: String?)
        fun onRequestFailed()
    }

    interface RegistrationView {
        fun onRegistrationResponse(response: RegistrationResponse?)
        fun onVerifyError(errorMsg: String?)
        fun onRequestFailed()
    }

    interface ResendOtpView {
        fun onOtpResent(resendOTPModel: ResendOTPModel?)
        fun onError(error: String?)
    }

    /** The forgot-password OTP: its first request and its resend each report through their own pair. */
    interface OtpView {
        /**
         * Every method has an empty default, so a screen overrides only the pair it uses and the
         * others drop their outcome without a sound.
         */
        fun onOtpRequestSuccess(registration: RegistrationResponse?) {}
        fun onOtpRequestFailure(message: String?) {}
        fun onOtpResponse(response: RegistrationResponse?) {}
        fun onOtpFailure(errMsg: String) {}
    }

    interface ResetView {
        fun onResetResponse(response: RegistrationResponse?)
        fun onResetFailure(errMsg: String)
    }

    /** Logout: the server's answer, or the error (with its HTTP status, e.g. "401: unauthorized"). */
    interface UserCallback {
        fun onLogoutResponse(response: LogoutResponse?)
        fun onLogoutError(err: String?)
    }

    private val mainThread = Handler(Looper.getMainLooper())

    private fun api(): AuthApi = ApiClient.create(AuthApi::class.java)

    fun verifyOtp(view: RegistrationView, userLoginData: UserLoginData) {
        api().verifyOtp(userLoginData).enqueue(
            callback({ view.onRegistrationResponse(it) }, { view.onVerifyError(it) }, { view.onRequestFailed() })
        )
    }

    fun login(view: LoginView, loginRequestModel: LoginRequestModel) {
        api().login(loginRequestModel).enqueue(
            callback({ view.onLoginResponse(it) }, { view.onError(it) }, { view.onRequestFailed() })
        )
    }

    fun requestOtp(view: ResendOtpView, forgetPwdModel: ForgetPwdModel) {
        // ResendOtpView has no failure method, so a transport failure arrives as onError(null),
        // the same as a refusal whose body has no "msg".
        api().requestOtp(forgetPwdModel).enqueue(
            callback({ view.onOtpResent(it) }, { view.onError(it) }, { view.onError(null) })
        )
    }

    /**
     * Same endpoint as forgotPassword; the two differ only in which OtpView pair hears the result.
     */
    fun requestForgotPasswordOtp(view: OtpView, forgetPwdModel: ForgetPwdModel) {
        api().forgotPassword(forgetPwdModel).enqueue(
            callback({ view.onOtpRequestSuccess(it) }, { view.onOtpRequestFailure(it) }, { view.onOtpRequestFailure(null) })
        )
    }

    fun forgotPassword(view: OtpView, forgetPwdModel: ForgetPwdModel) {
        // onOtpFailure takes a non-null string, so a refusal without "msg" and a transport failure
        // both arrive as an empty string.
        api().forgotPassword(forgetPwdModel).enqueue(
            callback({ view.onOtpResponse(it) }, { view.onOtpFailure(it.orEmpty()) }, { view.onOtpFailure("") })
        )
    }

    fun resetPassword(view: ResetView, resetPwdModel: ResetPwdModel) {
        api().resetPassword(resetPwdModel).enqueue(
            callback({ view.onResetResponse(it) }, { view.onResetFailure(it.orEmpty()) }, { view.onResetFailure("") })
        )
    }

    fun logout(callback: UserCallback) {
        ApiClient.create(ChildDetailsApi::class.java).logout().enqueue(object : Callback<LogoutResponse> {
            override fun onResponse(call: Call<LogoutResponse>, response: Response<LogoutResponse>) {
                val body = response.body()
                // For example, a 401 whose body is {"msg":"unauthorized"} gives "401:
                // unauthorized"; with no "msg" the template prints "401: null".
                val error = if (response.isSuccessful) null else "${response.code()}: ${errorMessage(response)}"
                mainThread.post { if (error == null) callback.onLogoutResponse(body) else callback.onLogoutError(error) }
            }

            override fun onFailure(call: Call<LogoutResponse>, t: Throwable) {
                AppLogger.log(t)
                // The throwable's message may itself be null, and the view then gets null.
                mainThread.post { callback.onLogoutError(t.message) }
            }
        })
    }

    private fun <T> callback(
        onAnswer: (T?) -> Unit,
        onRefused: (String?) -> Unit,
        onFailed: () -> Unit
    ): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply can still have no body (a 204, say), which reaches the view as null.
                mainThread.post { onAnswer(body) }
            } else {
                // The error body is read here on the callback's thread, before posting, so the
                // main thread only receives the parsed string.
                val message = errorMessage(response)
                mainThread.post { onRefused(message) }
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            AppLogger.log(t)
            mainThread.post { onFailed() }
        }
    }

    /** The "msg" of an error answer, if it has one. */
    private fun errorMessage(response: Response<*>): String? = try {
        // A body that isn't a JSON object gives null through takeIf; malformed JSON, or a "msg"
        // that is an object, array or JSON null, throws and the catch returns null. {"msg":"OTP
        // expired"} gives "OTP expired".
        JsonParser.parseString(response.errorBody()?.string().orEmpty())
            .takeIf { it.isJsonObject }?.asJsonObject?.get("msg")?.asString
    } catch (e: Exception) {
        null
    }
}
