/*
 * Sends the mobile, token and new password through authCall.
 */
package usecase

import com.garsavex.parentapp.auth.data.model.ResetPasswordRequestModel
import com.garsavex.parentapp.auth.domain.entity.ResetPasswordEntity
import network.AuthApi
import resource.Resource

/**
 * Sets a new password with the token that a verified forgot-password OTP gave.
 */
class ResetPasswordUseCase(private val api: AuthApi) {

    /**
     * On success the result carries the server's msg and type; a refused answer gives the msg as
     * the error, and a dropped connection gives noInternet.
     */
    suspend fun resetPassword(mobile: String, token: String, password: String): Resource<ResetPasswordEntity?> =
        authCall(
            { api.resetPasswordWithToken(ResetPasswordRequestModel(mobile = mobile, token = token, password = password)) },
            { it.success },
            { it.msg },
            { ResetPasswordEntity(it.msg, it.type) }
        )
}
