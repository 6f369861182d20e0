package com.garsavex.parentapp.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.activity.LaunchActivity
import com.karumi.dexter.DexterActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.SharedPreferenceManager

/**
 * Starts the app as a person would (README: "Start the app"), not part of the test run: the
 * backend stand-in on loopback, then LaunchActivity; the permissions are allowed, and the screen
 * the app lands on is printed. -Dstart.as=parent starts as the seed parent (logged in, language
 * chosen, two students stored); otherwise as a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        SharedPreferenceManager.getInstance().resetAll()
        if (System.getProperty("start.as") == "parent") {
            SharedPreferenceManager.getInstance().setLanguageId("en")
            SharedPreferenceManager.getInstance().saveToken("seed-token-1")
            TestStudents.store()
        }
        println("backend stand-in: ${backend.server.baseUrl()}")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("started: " + describe(launch))
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(dexter).lastRequestedPermission
        dexter.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        shadowOf(Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(launch).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("landed on: " + describe(screen))
    }

    private fun describe(activity: Activity): String {
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        return activity.javaClass.simpleName + " " + texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
