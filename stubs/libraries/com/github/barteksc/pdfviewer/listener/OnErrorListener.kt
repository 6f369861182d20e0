// Stand-in for the PDF viewer library (see PDFView): the load-error callback.
package com.github.barteksc.pdfviewer.listener

fun interface OnErrorListener {
    fun onError(t: Throwable)
}
