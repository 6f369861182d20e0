package usecase

import com.google.gson.JsonParser
import jr.AppLogger
import resource.Resource
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Runs one sign-in call and turns its answer into the Resource the view models read: an answer
 * that says success gives its mapped data; one that says no, or an error status, gives its
 * message; no connection gives noInternet; anything else unknown.
 */
internal suspend fun <M, E> authCall(
    request: suspend () -> Response<M>,
    succeeded: (M) -> Boolean,
    message: (M) -> String?,
    map: (M) -> E
): Resource<E> = try {
    val response = request()
    val body = response.body()
    when {
        response.isSuccessful && body != null && succeeded(body) -> Resource.success(map(body))
        response.isSuccessful && body != null -> Resource.error(null, message(body).orEmpty())
        else -> Resource.error(null, errorMessage(response).orEmpty())
    }
} catch (e: IOException) {
    AppLogger.log(e)
    Resource.noInternet()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    AppLogger.log(e)
    Resource.unknown()
}

/** The "msg" of an error answer, if it has one. */
private fun errorMessage(response: Response<*>): String? = try {
    JsonParser.parseString(response.errorBody()?.string().orEmpty())
        .takeIf { it.isJsonObject }?.asJsonObject?.get("msg")?.asString
} catch (e: Exception) {
    null
}
