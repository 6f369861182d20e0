// Stand-in for the PDF viewer library (see PDFView): how a page fits the view.
package com.github.barteksc.pdfviewer.util

enum class FitPolicy { WIDTH, HEIGHT, BOTH }
