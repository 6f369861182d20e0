/*
 * Opens files from the cache directory in ShowPDFResourceActivity through its createIntent and
 * checks what happens. A PDF shows in the PDF viewer with its page count and sets the session
 * progress to 1. A PNG shows in the image view and the screen stays open. A text file closes the
 * screen with the file-open error toast, and a .pdf file that does not hold a PDF also closes it.
 */
package com.garsavex.parentapp.base.ui

import android.graphics.Bitmap
import android.view.View
import com.garsavex.parentapp.R
import com.github.barteksc.pdfviewer.PDFView
import common.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A downloaded resource file opens in the PDF viewer or as an image; anything else is refused. */
@RunWith(RobolectricTestRunner::class)
class ShowPDFResourceActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(file: File) = Robolectric.buildActivity(
        ShowPDFResourceActivity::class.java,
        ShowPDFResourceActivity.createIntent(app, file.absolutePath)
    ).setup().get()

    @Test
    fun pdfOpensInTheViewerAndCountsAsRead() {
        // A small PDF body that declares two pages, and the viewer is expected to report a count
        // of 2 for it.
        val pdf = File(app.cacheDir, "worksheet.pdf").apply {
            writeText("%PDF-1.4\n1 0 obj << /Type /Pages /Count 2 >>\n2 0 obj << /Type /Page >>\n3 0 obj << /Type /Page >>\n%%EOF")
        }
        val screen = open(pdf)
        val viewer = screen.requireViewById<PDFView>(R.id.pdfView)
        assertEquals(View.VISIBLE, viewer.visibility)
        assertEquals(2, viewer.pageCount)
        assertEquals(1L, SessionManager.getInstance().progress)
    }

    @Test
    fun imagesShowInTheImageView() {
        val png = File(app.cacheDir, "chart.png")
        // An 8 by 8 bitmap compressed as PNG gives a real image file to open.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = open(png)
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.imageView).visibility)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun otherOrBrokenFilesShowTheErrorAndClose() {
        val notes = File(app.cacheDir, "notes.txt").apply { writeText("hello") }
        assertTrue(open(notes).isFinishing)
        assertEquals(app.getString(R.string.file_open_error), ShadowToast.getTextOfLatestToast())

        // A file named .pdf that does not hold a PDF also closes the screen.
        val broken = File(app.cacheDir, "broken.pdf").apply { writeText("not a pdf") }
        assertTrue(open(broken).isFinishing)
    }
}
