package com.garsavex.parentapp.view

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.garsavex.parentapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoggerScreenTest {

    @Test
    fun showsTheLogFileThenCopiesAndClearsIt() {
        val context = RuntimeEnvironment.getApplication()
        val log = File(context.filesDir, "pa_log_file.txt").apply { writeText("sync started\nsync done") }

        val screen = Robolectric.buildActivity(LoggerScreen::class.java).setup().get()
        val content = screen.requireViewById<TextView>(R.id.tvContent)
        assertEquals("sync started\nsync done", content.text.toString())

        shadowOf(screen).clickMenuItem(R.id.select_all)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("sync started\nsync done", clipboard.primaryClip!!.getItemAt(0).text.toString())

        shadowOf(screen).clickMenuItem(R.id.menu_clear_log)
        assertFalse(log.exists())
        assertEquals("", content.text.toString())
    }
}
