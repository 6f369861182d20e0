/*
 * Opens the share dialog for a generated 64×64 bitmap and a list of photo paths, taps its
 * WhatsApp, Twitter or Facebook icon, then inspects what the host activity started or the toast it
 * showed. Whether WhatsApp counts as present depends on a package installed in Robolectric's
 * package manager. The WhatsApp path finishes asynchronously, so the test waits through the
 * backend rule, draining the looper, until an activity has been started. Without the apps
 * installed, Twitter and Facebook open their sites and WhatsApp shows an install prompt.
 */
package com.garsavex.parentapp.customdialog

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sharing a class photo: WhatsApp and Twitter get the downloaded photos; Facebook falls back to its site. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A fresh host activity per test instance, so started activities and toasts do not leak
     * between tests.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Constructing ShareDialog shows it, so the dialog is taken from Robolectric as the latest one
     * shown. Each call opens a new dialog.
     */
    private fun share(vararg paths: String): android.app.Dialog {
        ShareDialog(host, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), arrayListOf(*paths), "501")
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun whatsAppGetsTheDownloadedPhotosInOneShare() {
        // Installing a bare PackageInfo with that package name is enough for the dialog to treat
        // WhatsApp as installed.
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val dialog = share("media/501/2024/sports-day.png", "media/501/2024/science-fair.png")
        dialog.requireViewById<View>(R.id.wa).performClick()
        // The dialog closes at once, before the photos are ready and the share intent starts.
        assertFalse(dialog.isShowing)
        lateinit var sent: Intent
        // nextStartedActivity removes what it returns, so the first non-null intent is captured
        // into sent before the loop ends.
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(host).nextStartedActivity?.also { sent = it } != null
        }
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        val photos = sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The streamed URIs keep the photos' file names in the order the paths were given.
        assertEquals(listOf("sports-day.png", "science-fair.png"), photos.map { it.lastPathSegment })
    }

    @Test
    fun withoutTheAppsTwitterAndFacebookOpenTheirSites() {
        // No sharing apps are installed here, so the Twitter and Facebook icons open the sites'
        // URLs.
        share("media/501/2024/sports-day.png").requireViewById<View>(R.id.tw).performClick()
        assertEquals(Uri.parse("https://twitter.com"), shadowOf(host).nextStartedActivity.data)
        share("media/501/2024/sports-day.png").requireViewById<View>(R.id.fb).performClick()
        assertEquals(Uri.parse("https://www.facebook.com/"), shadowOf(host).nextStartedActivity.data)
    }

    @Test
    fun withoutWhatsAppThePromptToInstallItIsShown() {
        // Tapping WhatsApp when it is not installed shows the install prompt string as a toast.
        share("media/501/2024/sports-day.png").requireViewById<View>(R.id.wa).performClick()
        assertEquals(host.getString(R.string.watsapp_installed_prompt), ShadowToast.getTextOfLatestToast())
    }
}
