/*
 * Drives LaunchActivity through its permission step under Robolectric. The launch screen must
 * start DexterActivity, which is then built from that same intent so that it asks for permissions.
 * Each permission it asked for gets the same answer, and the main looper is idled after every step
 * so the screen can react.
 */
package com.garsavex.parentapp.start

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.garsavex.parentapp.activity.LaunchActivity
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Starts the app, answers its permission request and returns the launch screen. */
fun launch(granted: Boolean, extras: Intent = Intent()): LaunchActivity {
    val launch = Robolectric.buildActivity(LaunchActivity::class.java, extras).setup().get()
    ShadowLooper.idleMainLooper()
    val request = shadowOf(launch).nextStartedActivity
    assertEquals(DexterActivity::class.java.name, request.component!!.className)
    val dexter = Robolectric.buildActivity(DexterActivity::class.java, request).setup().get()
    ShadowLooper.idleMainLooper()
    val asked = shadowOf(dexter).lastRequestedPermission
    // One result per requested permission, all granted or all denied, never a mix.
    val answer = IntArray(asked.requestedPermissions.size) {
        if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    }
    dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answer)
    shadowOf(Looper.getMainLooper()).idle()
    return launch
}
