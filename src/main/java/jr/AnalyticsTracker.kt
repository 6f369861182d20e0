package jr

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.segment.analytics.Properties
import network.NetworkUtils
import utils.SharedPreferenceManager

/**
 * The app's analytics events. No analytics service is configured in this build, so each event is
 * written to the device log with its properties.
 */
object AnalyticsTracker {

    @JvmStatic
    fun trackEvent(context: Context, name: String, properties: Properties) {
        AppLogger.debug("event $name $properties")
    }

    /** An event of a logged-in parent: the parent's mobile goes with it. */
    @JvmStatic
    fun trackUserEvent(context: Context, name: String, properties: Properties) {
        properties["mobile"] = SharedPreferenceManager.getInstance().getMobile()
        trackEvent(context, name, properties)
    }

    /** An event of a guest (not logged in). */
    @JvmStatic
    fun trackGuestEvent(context: Context, name: String, properties: Properties) {
        properties["guest"] = true
        trackEvent(context, name, properties)
    }

    /**
     * Merges stored localised text (JSON, one member per language) with a newer model of the same
     * text: the newer non-null values win, languages only stored keep their text.
     */
    @JvmStatic
    fun merge(stored: String?, newer: Any?): JsonObject {
        val merged = try {
            JsonParser.parseString(stored ?: "").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
        val update = Gson().toJsonTree(newer)
        if (update.isJsonObject) {
            for ((key, value) in update.asJsonObject.entrySet()) merged.add(key, value)
        }
        return merged
    }

    /** An event of one category (e.g. a click) with its label. */
    @JvmStatic
    fun trackEvent(category: String, label: String) {
        AppLogger.debug("event $category $label")
    }

    /** A screen the user opened. */
    @JvmStatic
    fun logScreen(screenName: String, screenClass: String) {
        AppLogger.debug("screen $screenName ($screenClass)")
    }

    /** An event with its parameters as a Bundle (the screens' reports). */
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle) {
        AppLogger.debug("event $name ${params.keySet().associateWith { params.get(it) }}")
    }

    /** Event parameters as a Bundle: numbers and booleans keep their type, anything else is text. */
    @JvmStatic
    fun toEventParams(params: HashMap<String, Any>): Bundle = Bundle().apply {
        for ((key, value) in params) {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun onExplicitMediaRemoved(media: Any) {
        AppLogger.debug("explicit media removed $media")
    }
}
