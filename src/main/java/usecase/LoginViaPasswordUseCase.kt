/*
 * Sends the mobile and password through authCall. toLoginEntity maps a successful answer, filling
 * in anything the server left out: the refresh token becomes empty, the user id and school student
 * count become 0, and showOnboarding becomes false. An error entity is made only when the answer
 * has one.
 */
package usecase

import com.garsavex.parentapp.auth.data.model.LoginRequestModel
import com.garsavex.parentapp.auth.domain.entity.ErrorMessageEntity
import com.garsavex.parentapp.auth.domain.entity.LoginEntity
import com.garsavex.parentapp.auth.domain.entity.LoginRequestEntity
import com.garsavex.parentapp.auth.model.login.LoginResponse
import com.garsavex.parentapp.auth.utils.AuthMarker
import network.AuthApi
import resource.Resource

/**
 * Logs a parent in with mobile and password; the answer carries the parent's tokens.
 */
class LoginViaPasswordUseCase(private val api: AuthApi) {

    /**
     * Only the mobile and password from the request entity are sent; a refused answer yields its
     * msg as the error message.
     */
    suspend fun execute(request: LoginRequestEntity): Resource<AuthMarker> = authCall(
        { api.loginUser(LoginRequestModel(mobile = request.mobile, password = request.password)) },
        { it.success },
        { it.msg },
        { toLoginEntity(it) }
    )
}

/** The login answer as the screens' entity. */
internal fun toLoginEntity(response: LoginResponse): LoginEntity = LoginEntity(
    response.update,
    response.msg,
    response.token,
    response.refreshToken.orEmpty(),
    response.userId ?: 0L,
    response.studentsFromSchool ?: 0,
    response.error?.let { ErrorMessageEntity(it.description.orEmpty(), it.type.orEmpty()) },
    response.showOnboarding ?: false
)
