/*
 * Sends the mobile number through authCall, which gives the success, error, no-internet or unknown
 * Resource.
 */
package usecase

import com.garsavex.parentapp.auth.data.model.ForgotPasswordRequestModel
import com.garsavex.parentapp.auth.domain.entity.ForgotPasswordEntity
import com.garsavex.parentapp.auth.utils.AuthMarker
import network.AuthApi
import resource.Resource

/**
 * Asks the server for a forgot-password OTP for a registered mobile.
 */
class ForgotPasswordUseCase(private val api: AuthApi) {

    /**
     * On success the result is a ForgotPasswordEntity with the OTP length and the wait before the
     * next attempt.
     */
    suspend fun validateMobile(mobile: String): Resource<AuthMarker> = authCall(
        { api.forgotPasswordOtp(ForgotPasswordRequestModel(mobile)) },
        { it.success },
        { it.msg },
        { ForgotPasswordEntity(it.otpLength, it.nextAttemptAfterInMillis) }
    )
}
