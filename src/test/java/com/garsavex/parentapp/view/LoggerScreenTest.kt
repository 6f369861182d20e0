/*
 * Logs an error string and an IOException through AppLogger, then opens LoggerScreen. Its
 * tvContent must show both entries as lines ending in " E " plus the message, with the exception
 * written as its class name and message. The select_all menu item must put the whole text on the
 * clipboard. menu_clear_log must delete pa_log_file.txt in filesDir and leave the view empty.
 */
package com.garsavex.parentapp.view

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.garsavex.parentapp.R
import jr.AppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LoggerScreenTest {

    @Test
    fun showsWhatTheAppLoggedThenCopiesAndClearsIt() {
        val context = RuntimeEnvironment.getApplication()
        // Both entries are written before the screen is built, so they must appear on its first
        // setup.
        AppLogger.logError("sync started")
        AppLogger.log(IOException("sync failed"))

        val screen = Robolectric.buildActivity(LoggerScreen::class.java).setup().get()
        val content = screen.requireViewById<TextView>(R.id.tvContent)
        // Lines are matched only by their endings, so whatever comes before " E " on a line is not
        // checked.
        val lines = content.text.lines()
        assertTrue(content.text.toString(), lines.any { it.endsWith(" E sync started") })
        assertTrue(content.text.toString(), lines.any { it.endsWith(" E java.io.IOException: sync failed") })

        shadowOf(screen).clickMenuItem(R.id.select_all)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(content.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        shadowOf(screen).clickMenuItem(R.id.menu_clear_log)
        assertFalse(File(context.filesDir, "pa_log_file.txt").exists())
        assertEquals("", content.text.toString())
    }
}
