package network

import android.os.Handler
import android.os.Looper
import com.garsavex.parentapp.model.LeadApiResponse
import com.google.gson.Gson
import config.ApiConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import utils.SharedPreferenceManager

/**
 * Builds the Retrofit client for the configured server; the parent's token goes with every call.
 * Each area declares its calls in its own Retrofit interface and gets it from create().
 */
object ApiClient {
    private var baseUrl: String? = null
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getService(): ApiService = create(ApiService::class.java)

    @JvmStatic
    @Synchronized
    fun <T> create(api: Class<T>): T {
        val url = ApiConfig.getBaseUrl()
        val current = retrofit?.takeIf { url == baseUrl } ?: Retrofit.Builder()
            .baseUrl(url)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        val token = SharedPreferenceManager.getInstance().getToken().orEmpty()
                        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
                    }
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            // as on a device: enqueue() answers on the main thread (Retrofit only knows that on Dalvik)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .also { retrofit = it; baseUrl = url }
        return current.create(api)
    }

    /** The server's "msg" of a refused call; empty when it sent none. */
    fun errorMessage(body: String?): String = try {
        Gson().fromJson(body, LeadApiResponse::class.java)?.msg.orEmpty()
    } catch (e: RuntimeException) {
        ""
    }
}
