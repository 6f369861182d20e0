/*
 * Delivers a push through OneSignal.receive, then reads the shadow NotificationManager to confirm
 * that one notification was posted with the same title and text. The text contains a percent sign
 * and must come out identical.
 */
package com.garsavex.parentapp.quiznext

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OSAppNotificationReceivedHandlerTest {

    @Test
    fun aPushGoesThroughTheDeclaredExtensionAndIsShownUnchanged() {
        val context = RuntimeEnvironment.getApplication()
        OneSignal.receive(context, OSNotification("n-1", "New quiz", "A 100% maths quiz is waiting"))

        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // A size of 1 shows the push was neither dropped nor posted twice.
        assertEquals(1, shown.size)
        assertEquals("New quiz", shown[0].extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A 100% maths quiz is waiting", shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
