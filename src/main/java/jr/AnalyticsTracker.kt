package jr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import callbacks.PlayerCallbacks
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.homequiz.ui.QuizRetryListener
import dialog.CloseRequestListener
import dialogs.LoadingDialog
import listener.QuizEventListener
import com.garsavex.parentapp.R
import com.garsavex.parentapp.termsandconditions.ui.TermsAndConditions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.segment.analytics.Properties
import network.NetworkUtils
import utils.AppUtils
import utils.SharedPreferenceManager
import viewer.ImageViewer
import java.io.File

/**
 * The app's analytics events. No analytics service is configured in this build, so each event is
 * written to the device log with its properties.
 */
object AnalyticsTracker {

    @JvmStatic
    fun trackEvent(context: Context, name: String, properties: Properties) {
        AppLogger.debug("event $name $properties")
    }

    /** An event whose properties come as a Bundle (see toBundle). */
    @JvmStatic
    fun trackEvent(context: Context, name: String, bundle: Bundle) {
        val properties = Properties()
        for (key in bundle.keySet()) properties[key] = bundle.get(key)
        trackEvent(context, name, properties)
    }

    /** Event parameters as a Bundle: numbers and booleans keep their type, anything else goes as text. */
    @JvmStatic
    fun toBundle(params: Map<String, Any?>): Bundle = Bundle().apply {
        for ((key, value) in params) {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value?.toString())
            }
        }
    }

    @JvmStatic
    fun track(context: Context, name: String, properties: Properties) = trackEvent(context, name, properties)

    /** An event of the screen's own name and label. */
    @JvmStatic
    fun trackEvent(context: Context, name: String, label: String) {
        AppLogger.debug("event $name $label")
    }

    /** The back arrow's press animation; the caller acts when it ends. */
    @JvmStatic
    fun loadBackAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)

    /** A message under the screen's anchor view. */
    @JvmStatic
    fun showSnackbar(message: String?, view: View, context: Context) {
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }

    /** An event sent as a bundle of values. */
    @JvmStatic
    fun logEvent(name: String, bundle: Bundle) {
        AppLogger.debug("event $name $bundle")
    }

    /** An event from an interactive (H5P) lesson. */
    @JvmStatic
    fun trackH5pEvent(context: Context, name: String, properties: Properties) {
        properties["content_type"] = "h5p"
        trackEvent(context, name, properties)
    }

    /** Who is using the app, as the embedded apps send it with their own calls. */
    @JvmStatic
    fun getUserIdentities(): HashMap<String, String> {
        val preferences = SharedPreferenceManager.getInstance()
        return hashMapOf("mobile" to preferences.getMobile(), "language" to preferences.getLanguage())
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

    /** A screen view, logged with the screen's class name. */
    @JvmStatic
    fun trackScreen(screenName: String, screenClass: String) {
        AppLogger.debug("screen $screenName ($screenClass)")
    }

    /** A plain event with one name-value pair. */
    @JvmStatic
    fun logEvent(name: String, value: String) {
        AppLogger.debug("event $name $value")
    }

    @JvmStatic
    fun sendEvent(context: Context, name: String, properties: Properties) = trackEvent(context, name, properties)

    /** Opens a document page (terms, privacy policy) in the app's document screen. */
    @JvmStatic
    fun openUrl(context: Context, url: String, title: String) {
        context.startActivity(
            Intent(context, TermsAndConditions::class.java)
                .putExtra("URL_LABEL", url)
                .putExtra("TITLE_LABEL", title)
        )
    }

    @JvmStatic
    fun toProperties(params: HashMap<String, String>): Properties {
        val properties = Properties()
        properties.putAll(params)
        return properties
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

    /** Server text with HTML markup, ready for a TextView. */
    @JvmStatic
    fun formatText(html: String): CharSequence = utils.AppUtils.formatText(html)

    /** An event of one category (e.g. a click) with its label. */
    @JvmStatic
    fun trackEvent(category: String, label: String) {
        AppLogger.debug("event $category $label")
    }

    /** A screen the user opened (see trackScreen). */
    @JvmStatic
    fun logScreen(screenName: String, screenClass: String) = trackScreen(screenName, screenClass)

    /** An event with its parameters as a Bundle (the screens' reports). */
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle) {
        AppLogger.debug("event $name ${params.keySet().associateWith { params.get(it) }}")
    }

    /** Event parameters as a Bundle (see toBundle). */
    @JvmStatic
    fun toEventParams(params: HashMap<String, Any>): Bundle = toBundle(params)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    /** Forgets the session's stored state, keeping only what outlives a reset (the language). */
    @JvmStatic
    fun reset(preferences: SharedPreferenceManager) = preferences.resetPreserving(preferences.getPreservedValue())

    /** The media image is already in the gallery folder under this student's id. */
    @JvmStatic
    fun isImageSaved(imageName: String, studentId: Int): Boolean =
        File(Environment.getExternalStorageDirectory(), "Acme Learning images/IMG_Acme Learning_${studentId}_$imageName").exists()

    @JvmStatic
    fun onExplicitMediaRemoved(media: Any) {
        AppLogger.debug("explicit media removed $media")
    }

    /** Event parameters as a Bundle (see toBundle). */
    @JvmStatic
    fun combineMapsAll(params: HashMap<String, String>): Bundle = toBundle(params)

    /** Event parameters as Properties (see toProperties). */
    @JvmStatic
    fun prepareParams(params: HashMap<String, String>): Properties = toProperties(params)

    @JvmStatic
    fun logBundleEvent(name: String, bundle: Bundle) = logEvent(name, bundle)

    @JvmStatic
    fun getDashboardPosition(database: Parent_database, said: Int): Int = AppUtils.getDashboardPosition(database, said)

    @JvmStatic
    fun isInternetConnected(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    /** The parent's token, as the quiz calls send it. */
    @JvmStatic
    fun getAuthToken(context: Context): String = SharedPreferenceManager.getInstance().getToken().orEmpty()

    @JvmStatic
    fun createLoadingDialog(activity: Activity): LoadingDialog = AppUtils.createLoadingDialog(activity)

    @JvmStatic
    fun showLoadingDialog(activity: Activity): LoadingDialog = AppUtils.createLoadingDialog(activity)

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showNoInternetToast(context: Context) = showToast(context, context.getString(R.string.internet_check_msg))

    /**
     * Tells the parent there is no internet; Retry and Dashboard go to the screen's
     * QuizRetryListener.
     */
    @JvmStatic
    fun showNoInternetDialog(activity: Activity) = AppUtils.showNoInternetDialog(
        activity, { (activity as? QuizRetryListener)?.onRetryClicked() }, { (activity as? QuizRetryListener)?.openDashboard() })

    @JvmStatic
    fun showNoInternet(activity: Activity) = showNoInternetDialog(activity)

    /** Tells the parent the server could not answer; Retry reloads, Back leaves the screen. */
    @JvmStatic
    fun showErrorDialog(activity: Activity) = AppUtils.showServerErrorDialog(
        activity, { (activity as? QuizRetryListener)?.onReloadRequested() }, {
            (activity as? CloseRequestListener)?.onCloseRequested() ?: (activity as? QuizEventListener)?.onBackNavigation()
        })

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Fades the view in (the score icon when a point is won). */
    @JvmStatic
    fun animateIn(context: Context, view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
    }

    /** A web view is shown once it has a page. */
    @JvmStatic
    fun visibilityFor(url: String?): Int = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE

    /** The server no longer takes the parent's token: the session ends and the app starts over at sign-in. */
    @JvmStatic
    fun openLogin(activity: Activity) = NetworkUtils.logout(activity)

    /** Shows an image behind signed cookies full screen. */
    @JvmStatic
    fun openImagePreview(activity: Activity, url: String, cookieHeader: String?) {
        ImageViewer.showImage(activity, url, cookieHeader.orEmpty(), object : PlayerCallbacks.OnCloseListener {
            override fun onClose() {}
        })
    }

    @JvmStatic
    fun openUrlWithCookie(activity: Activity, url: String?, cookieHeader: String?) {
        if (!url.isNullOrEmpty()) openImagePreview(activity, url, cookieHeader)
    }
}
