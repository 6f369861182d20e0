package config

import com.garsavex.parentapp.R
import com.garsavex.parentapp.application.ParentsApplication

/**
 * Where the app's server is: the system property parentapp.api.base.url when set, else the
 * api_base_url setting in the resources.
 */
object ApiConfig {
    const val BASE_URL_PROPERTY = "parentapp.api.base.url"

    @JvmStatic
    fun getBaseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY)
            ?: ParentsApplication.getSafeContext().getString(R.string.api_base_url)
}
