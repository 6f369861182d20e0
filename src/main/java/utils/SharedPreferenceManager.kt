package utils

import android.content.Context
import android.content.SharedPreferences
import com.garsavex.parentapp.SchoolBrand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garsavex.parentapp.application.ParentsApplication

/**
 * The app's key-value store: the parent's session (token, mobile), the FCM token, the chosen
 * language, the brand and the small flags the screens keep between launches.
 */
class SharedPreferenceManager(private val context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getToken(): String? = preferences.getString(KEY_TOKEN, null)

    fun saveToken(token: String?) = putString(KEY_TOKEN, token)

    fun getMobile(): String = preferences.getString(KEY_MOBILE, "") ?: ""

    fun getMobileNumber(): String = getMobile()

    fun saveMobile(mobile: String?) = putString(KEY_MOBILE, mobile)

    /** The signed-in parent's mobile. */
    val parentMobile: String get() = getMobile()

    /** The parent's name, when one was stored under USER_NAME. */
    val userName: String? get() = preferences.getString(KEY_USER_NAME, null)

    fun getFcmToken(): String? = preferences.getString(KEY_FCM_TOKEN, null)

    fun getFirebaseToken(): String? = getFcmToken()

    fun saveFcmToken(token: String?) = putString(KEY_FCM_TOKEN, token)

    fun getDeviceType(): String = preferences.getString(KEY_DEVICE_TYPE, "") ?: ""

    fun saveDeviceType(deviceType: String) = putString(KEY_DEVICE_TYPE, deviceType)

    fun getBrandType(): Int = preferences.getInt(KEY_BRAND_TYPE, SchoolBrand.LEAD.getValues())

    fun getLanguageId(): String? = preferences.getString(KEY_LANGUAGE_ID, null)

    fun setLanguageId(id: String?) = putString(KEY_LANGUAGE_ID, id)

    fun setLanguageName(name: String?) = putString(KEY_LANGUAGE_NAME, name)

    /** The chosen language id; empty or null until the parent picks one. */
    fun getSelectedLanguage(): String? = getLanguageId()

    fun getLanguage(): String = getLanguageId() ?: ""

    /** The launcher entry (activity-alias class name) whose icon the app shows; null until one is chosen. */
    fun getLaunchTarget(): String? = preferences.getString(KEY_LAUNCH_TARGET, null)
    /** The chosen language's code (en, hi, ...), as the web pages take it. */
    fun getLanguageCode(): String = getLanguage()

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun saveString(key: String, value: String?) = putString(key, value)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun saveMaxAcadYearId(studentId: String, acadYearId: Int) =
        putInt(KEY_MAX_ACAD_YEAR + studentId, acadYearId)

    fun setParentProductType(type: Int) = putInt(KEY_PARENT_PRODUCT_TYPE, type)

    /** Media image names already saved to the gallery (true) or tried without success (false). */
    fun getDownloadedImages(): Map<String, Boolean> =
        Gson().fromJson<Map<String, Boolean>>(
            preferences.getString(KEY_DOWNLOADED_IMAGES, null) ?: "{}",
            object : TypeToken<Map<String, Boolean>>() {}.type
        )

    fun saveDownloadedImages(images: HashMap<String, Boolean>) =
        putString(KEY_DOWNLOADED_IMAGES, Gson().toJson(images))

    /** The value that outlives a reset: the chosen language. */
    fun getPreservedValue(): String? = getLanguageId()

    /** Clears everything, then keeps the preserved value. */
    fun resetPreserving(value: String?) {
        resetAll()
        setLanguageId(value)
    }

    fun resetAll() = preferences.edit().clear().apply()

    companion object {
        private const val PREFERENCES_NAME = "parent_app_preferences"
        private const val KEY_TOKEN = "AUTH_TOKEN"
        private const val KEY_MOBILE = "MOBILE"
        private const val KEY_USER_NAME = "USER_NAME"
        private const val KEY_FCM_TOKEN = "FCM_TOKEN"
        private const val KEY_DEVICE_TYPE = "DEVICE_TYPE"
        private const val KEY_BRAND_TYPE = "BRAND_TYPE"
        private const val KEY_LANGUAGE_ID = "LANGUAGE_ID"
        private const val KEY_LANGUAGE_NAME = "LANGUAGE_NAME"
        private const val KEY_MAX_ACAD_YEAR = "MAX_ACAD_YEAR_"
        private const val KEY_PARENT_PRODUCT_TYPE = "PARENT_PRODUCT_TYPE"
        private const val KEY_LAUNCH_TARGET = "LAUNCH_TARGET"
        private const val KEY_DOWNLOADED_IMAGES = "DOWNLOADED_IMAGES"

        private var instance: SharedPreferenceManager? = null

        /** One store per application context. */
        @JvmStatic
        fun getInstance(): SharedPreferenceManager = synchronized(this) {
            val context = ParentsApplication.getSafeContext()
            instance?.takeIf { it.context === context }
                ?: SharedPreferenceManager(context).also { instance = it }
        }

        /** Logged in means a token is stored. */
        @JvmStatic
        fun isLoggedIn(): Boolean = !getInstance().getToken().isNullOrEmpty()

        /** The app data can be synced only for a logged-in parent (the server needs the token). */
        @JvmStatic
        fun shouldSyncData(): Boolean = isLoggedIn()
    }
}
