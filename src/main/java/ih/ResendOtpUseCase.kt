/*
 * Asks the server to send an OTP again. It sends the mobile, a token and the OTP type in one
 * request through authCall, using the response's success and msg as its test and message.
 */
package ih

import com.garsavex.parentapp.auth.data.model.OtpRequestModel
import com.garsavex.parentapp.auth.domain.entity.ErrorMessageEntity
import com.garsavex.parentapp.auth.domain.entity.OtpEntity
import com.garsavex.parentapp.auth.utils.AuthMarker
import network.AuthApi
import resource.Resource
import usecase.authCall

/**
 * Asks the server to send the OTP of the given type (login, signup, forgot_password) again.
 */
class ResendOtpUseCase(private val api: AuthApi) {

    suspend fun execute(mobile: String, token: String, type: String): Resource<AuthMarker?> = authCall(
        { api.resendOtp(OtpRequestModel(mobile, token, type)) },
        { it.success },
        { it.msg },
        {
            // The error block is converted only when present, and its null description or type
            // becomes an empty string; otherwise the entity's error is null.
            OtpEntity(
                it.nextAttemptAfterInMillis,
                it.sendToPasswordLogin,
                it.error?.let { error -> ErrorMessageEntity(error.description.orEmpty(), error.type.orEmpty()) }
            )
        }
    )
}
