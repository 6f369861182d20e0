/*
 * Logs a parent in with an OTP, or verifies an OTP of a given type. Each call wraps one AuthApi
 * request in authCall and passes the response's success flag and msg as its success test and
 * message. execute maps the login answer with toLoginEntity, while verifyOtp builds its entity
 * here.
 */
package ih

import com.garsavex.parentapp.auth.data.model.LoginRequestModel
import com.garsavex.parentapp.auth.data.model.VerifyOtpRequestModel
import com.garsavex.parentapp.auth.domain.entity.LoginRequestEntity
import com.garsavex.parentapp.auth.domain.entity.VerifyOtpEntity
import com.garsavex.parentapp.auth.utils.AuthMarker
import network.AuthApi
import resource.Resource
import usecase.authCall
import usecase.toLoginEntity

/**
 * Logs a parent in with the OTP the server sent, or verifies an OTP of a given type.
 */
class LoginViaOtpUseCase(private val api: AuthApi) {

    suspend fun execute(request: LoginRequestEntity): Resource<AuthMarker?> = authCall(
        { api.loginUser(LoginRequestModel(mobile = request.mobile, otp = request.otpCode)) },
        { it.success },
        { it.msg },
        { toLoginEntity(it) }
    )

    suspend fun verifyOtp(mobile: String, otp: String, type: String): Resource<AuthMarker?> = authCall(
        { api.verifyOtpCode(VerifyOtpRequestModel(mobile, otp, type)) },
        { it.success },
        { it.msg },
        {
            // A missing token or refresh token becomes an empty string, and a missing
            // studentsFromSchool becomes 0.
            VerifyOtpEntity(
                it.otpVerificationToken,
                it.token.orEmpty(),
                it.refreshToken.orEmpty(),
                it.userId,
                it.studentsFromSchool ?: 0,
                it.success,
                it.msg
            )
        }
    )
}
