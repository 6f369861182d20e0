package jr

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.segment.analytics.Properties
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

    /** The name the players and the master-class screens send their events by. */
    @JvmStatic
    fun track(context: Context, name: String, properties: Properties) = trackEvent(context, name, properties)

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

    @JvmStatic
    fun onExplicitMediaRemoved(media: Any) {
        AppLogger.debug("explicit media removed $media")
    }
}
