/*
 * Displays a local file, named by a path in the launching intent, as either a PDF or a bitmap
 * image, choosing by the text after the last dot. createIntent stores the path under "filePath",
 * and onCreate inflates the layout and passes that extra to openFile. openFile sends it to showPdf
 * or showImage, and each makes only its own view visible. An unknown extension, an image that
 * cannot be decoded or a missing path ends in showLoadError, which shows a message and closes the
 * screen.
 */
package com.garsavex.parentapp.goals.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.garsavex.parentapp.R
import base.BaseActivity
import databinding.ActivityShowPdfResourceBinding
import java.io.File
import s4.b_2

class ShowPDFResourceActivity : BaseActivity() {

    companion object {
        /**
         * Build the launch intent here so the extra key matches the "filePath" key that onCreate
         * reads.
         */
        fun createIntent(applicationContext: Context, path: String): Intent {
            val intent = Intent(applicationContext, ShowPDFResourceActivity::class.java)
            intent.apply {
                putExtra("filePath", path)
            }
            return intent
        }
    }

    private lateinit var viewBinding: ActivityShowPdfResourceBinding

    private val pdfExtension = "pdf"
    private val pngExtension = "png"
    private val jpgExtension = "jpg"
    private val jpegExtension = "jpeg"

    /**
     * This is the shared failure path. Finishing means the user is never left on an empty viewer.
     */
    private fun showLoadError() {
        val errorMessage = getString(R.string.error_in_file_loading)
        showMessage(errorMessage)
        finish()
    }

    private fun showImage(path: String) {
        viewBinding.imageView.visibility = View.VISIBLE
        val imgFile = File(path)
        // decodeFile returns null when the file is missing or cannot be decoded, and that is
        // treated as a load error after the image view has already been shown.
        val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        if (myBitmap == null) {
            showLoadError()
        } else {
            viewBinding.imageView.setImageBitmap(myBitmap)
        }
    }

    private fun showPdf(path: String?) {
        viewBinding.pdfView.visibility = View.VISIBLE
        // openFile only reaches here with a non-null path, because a null path gives a null
        // extension.
        path?.let {
            val f = File(it)
            // The lambda given in this chain reuses showLoadError, so if the view invokes it the
            // screen also closes with the error message.
            viewBinding.pdfView.B(f)
                    .c(true)
                    .t(q4.a_2(applicationContext))
                    .f(true)
                    .e(true)
                    .v(true)
                    .b(0)
                    .j { showLoadError() }
                    .a(true)
                    .o(b_2.BOTH)
                    .h()
            viewBinding.pdfView.q0(1.2f)
        }
    }

    private fun openFile(path: String?) {
        // The extension is the last dot-separated segment and is compared case-sensitively. For
        // example, "report.final.PDF" gives "PDF", which matches nothing and shows the error. A
        // path with no dot yields the whole path.
        val fileName = path?.split(".")?.let { it[it.size - 1] }
        if (fileName == pdfExtension) {
            showPdf(path)
        } else if (fileName == pngExtension || fileName == jpgExtension || fileName == jpegExtension) {
            // The assertion holds because a null path gives a null extension, and null cannot
            // equal any of the three image extensions.
            showImage(path!!)
        } else {
            showLoadError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityShowPdfResourceBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        openFile(intent.getStringExtra("filePath"))
    }
}
