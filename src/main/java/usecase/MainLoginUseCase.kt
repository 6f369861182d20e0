/*
 * Sends the mobile number through authCall and, on success, maps the answer's routing flags, OTP
 * timing and length, and any error into a MobileResponseEntity.
 */
package usecase

import com.garsavex.parentapp.auth.domain.entity.ErrorEntity
import com.garsavex.parentapp.auth.domain.entity.MobileResponseEntity
import com.garsavex.parentapp.auth.model.login.ValidateMobile
import network.AuthApi
import resource.Resource

/**
 * Validates a mobile number with the server, which says where the parent goes next: sign-up,
 * OTP login or password login.
 */
class MainLoginUseCase(private val api: AuthApi) {

    /**
     * A refused answer yields its msg as the error; an accepted one carries that msg inside the
     * entity.
     */
    suspend fun validateMobile(validateMobile: ValidateMobile): Resource<MobileResponseEntity> = authCall(
        { api.validateMobile(validateMobile) },
        { it.success },
        { it.msg },
        {
            // A null msg, or a null error description or type, becomes an empty string.
            MobileResponseEntity(
                it.sendToRegistration,
                it.msg.orEmpty(),
                it.sendToOTPLogin,
                it.sendToPasswordLogin,
                it.nextOTPLoginAttemptInMillis,
                it.otpLength,
                it.error?.let { error -> ErrorEntity(error.description.orEmpty(), error.type.orEmpty()) }
            )
        }
    )

    /**
     * Another name for validateMobile, with the same result.
     */
    suspend fun execute(validateMobile: ValidateMobile): Resource<MobileResponseEntity> =
        validateMobile(validateMobile)
}
