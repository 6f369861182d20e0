/*
 * Opens a local file whose path arrives in the "filePath" extra and shows it either in a PDF view
 * or as a decoded bitmap, chosen by its extension. createIntent builds that extra, onCreate
 * inflates the binding, and openFile then picks the viewer. A null path, an unknown extension or a
 * failed load goes to finishWithError, which shows a toast and closes the activity. Each display
 * method makes its own view visible before loading into it.
 */
package com.garsavex.parentapp.base.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.parentapp.R.string as StringRes
import common.SessionManager
import databinding.ActivityShowPdfresourceBinding as ShowPdfBinding
import java.io.File
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy

class ShowPDFResourceActivity : AppCompatActivity() {

    private lateinit var binding: ShowPdfBinding
    private val pdfExtension = "pdf"
    private val pngExtension = "png"
    private val jpgExtension = "jpg"
    private val jpegExtension = "jpeg"

    private fun showImage(path: String?) {
        binding.imageView.setVisibility(View.VISIBLE)
        // decodeFile returns null when the file cannot be decoded as an image, and that case is
        // treated as an open error.
        val imgBitMap = BitmapFactory.decodeFile(File(path).absolutePath)
        if (imgBitMap != null)
            binding.imageView.setImageBitmap(imgBitMap)
        else finishWithError()
    }

    private fun onPdfLoadError(activity: ShowPDFResourceActivity, e: Throwable) {
        activity.finishWithError()
    }

    private fun finishWithError() {
        Toast.makeText(
            this,
            StringRes.file_open_error,
            Toast.LENGTH_SHORT
        )
            .show()
        finish()
    }

    private fun showPdf(path: String?) {
        binding.pdfView.setVisibility(View.VISIBLE)
        if (path != null) {
            // Load failures reach onError, which routes them through onPdfLoadError so the
            // activity closes with the same error toast.
            binding.pdfView.fromFile(File(path)).enableSwipe(true).scrollHandle(DefaultScrollHandle(applicationContext))
                .enableDoubletap(true).enableAntialiasing(true).autoSpacing(true)
                .defaultPage(0).onError { e -> onPdfLoadError(this, e) }.enableAnnotationRendering(true).pageFitPolicy(FitPolicy.BOTH).load()
            binding.pdfView.zoomTo(1.2f)
        }

    }

    private fun openFile(path: String?) {
        // The extension is the text after the last dot: "report.v2.pdf" splits into ["report",
        // "v2", "pdf"] and gives "pdf". Matching is case-sensitive, so "PDF" falls to the else
        // branch. split always returns at least one element, so the trailing elvis runs only for a
        // null path.
        path?.split(".")?.let { it[it.size - 1] }?.let {
            when (it) {
                pdfExtension -> {
                    showPdf(path)
                    return
                }

                pngExtension -> {
                    showImage(path)
                    return
                }

                jpegExtension -> {
                    showImage(path)

                    return
                }

                jpgExtension -> {
                    showImage(path)

                    return
                }

                else -> {
                    finishWithError()

                    return
                }
            }

        } ?: finishWithError()
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ShowPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because both viewers use the inflated binding's views.
        openFile(this.intent.getStringExtra("filePath"))
        SessionManager.getInstance().update(1L)
    }

    companion object {
        /**
         * Puts the path under the same "filePath" key that onCreate reads back.
         */
        fun createIntent(applicationContext: Context, path: String): Intent {
            val intent = Intent(applicationContext, ShowPDFResourceActivity::class.java)
            intent.putExtra("filePath", path)

            return intent
        }
    }
}
