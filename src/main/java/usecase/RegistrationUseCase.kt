/*
 * Sends the mobile, password and terms choice through authCall, and maps a successful answer to
 * the OTP timing and length.
 */
package usecase

import com.garsavex.parentapp.auth.data.model.RegistrationRequestModel
import com.garsavex.parentapp.auth.domain.entity.ErrorEntity
import com.garsavex.parentapp.auth.domain.entity.RegistrationEntity
import network.AuthApi
import resource.Resource

/**
 * Registers a new parent with a password and the accepted terms; the server then sends the
 * sign-up OTP.
 */
class RegistrationUseCase(private val api: AuthApi) {

    /**
     * A refused answer yields its msg as the error message.
     */
    suspend fun registerUser(
        mobile: String,
        token: String,
        password: String,
        isTnCSelected: Boolean
    ): Resource<RegistrationEntity> = authCall(
        { api.register(RegistrationRequestModel(mobile, password, isTnCSelected)) },
        { it.success },
        { it.msg },
        {
            // A missing OTP length becomes 0; an error entity is made only when the answer has
            // one.
            RegistrationEntity(
                it.nextAttemptInMillis,
                it.otpLength ?: 0,
                it.error?.let { error -> ErrorEntity(error.description.orEmpty(), error.type.orEmpty()) }
            )
        }
    )
}
