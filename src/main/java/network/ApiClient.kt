package network

import config.ApiConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import utils.SharedPreferenceManager

/**
 * Builds the Retrofit client for the configured server; the parent's token goes with every call.
 */
object ApiClient {
    private var baseUrl: String? = null
    private var service: ApiService? = null

    @JvmStatic
    @Synchronized
    fun getService(): ApiService {
        val url = ApiConfig.getBaseUrl()
        service?.takeIf { url == baseUrl }?.let { return it }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SharedPreferenceManager.getInstance().getToken().orEmpty()
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also { service = it; baseUrl = url }
    }
}
