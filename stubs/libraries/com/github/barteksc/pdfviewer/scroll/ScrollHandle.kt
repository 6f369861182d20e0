// Stand-in for the PDF viewer library (see PDFView): the page scroll handle.
package com.github.barteksc.pdfviewer.scroll

import android.content.Context

interface ScrollHandle

class DefaultScrollHandle(context: Context) : ScrollHandle
