// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer, not served here; its
// renderer is native code): it checks the file is a PDF, counts its pages and shows the page it is
// on. Only the members the app calls.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.scroll.ScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import java.io.IOException

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var pageCount = 0
        private set
    var currentPage = 0
        private set
    var zoom = 1f
        private set

    private val paint = Paint().apply { color = Color.DKGRAY; textSize = 40f }

    fun fromFile(file: File): Configurator = Configurator(file)

    fun zoomTo(zoom: Float) {
        this.zoom = zoom
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (pageCount > 0) canvas.drawText("${currentPage + 1} / $pageCount", 20f, 60f, paint)
    }

    inner class Configurator(private val file: File) {
        private var defaultPage = 0
        private var onError: OnErrorListener? = null

        /**
         * Each of these options is ignored here, while the library applies them when it renders
         * and scrolls pages.
         */
        fun enableSwipe(enable: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun enableAntialiasing(enable: Boolean) = this
        fun enableAnnotationRendering(enable: Boolean) = this
        fun autoSpacing(enable: Boolean) = this
        fun scrollHandle(handle: ScrollHandle?) = this
        fun pageFitPolicy(policy: FitPolicy) = this
        fun defaultPage(page: Int) = apply { defaultPage = page }
        fun onError(listener: OnErrorListener) = apply { onError = listener }

        fun load() {
            try {
                val text = file.readBytes().toString(Charsets.ISO_8859_1)
                if (!text.startsWith("%PDF-")) throw IOException("not a PDF file: $file")
                // Counts "/Type /Page" objects in the raw text, skipping the "/Pages" tree node;
                // the library parses and renders the pages instead.
                pageCount = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
                currentPage = defaultPage.coerceIn(0, maxOf(pageCount - 1, 0))
                invalidate()
            } catch (e: IOException) {
                onError?.onError(e)
            }
        }
    }
}
