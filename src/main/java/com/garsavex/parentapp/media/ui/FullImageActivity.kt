/*
 * Shows a student's stored media as a swipeable full-screen image gallery, opened at a chosen
 * page. onCreate reads the student, academic year and start position from the intent, loads that
 * student's media list from the local database and hands it to an inner pager adapter. Each page
 * loads its image through Glide into a custom target that reveals the page and attaches gestures:
 * an upward fling builds a ShareDialog, and a long press saves the image. Saving works through the
 * activity's shared bitmap field, which the long-press handler must set before it calls
 * saveToGallery, which then reports the result in a Snackbar.
 */
package com.garsavex.parentapp.media.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.ShareDialog
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.media.model.MediaModel

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import jr.AnalyticsTracker
import jr.AppLogger

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import config.ApiConfig

import vj.FullImageBinding
import vj.ImageItemBinding

class FullImageActivity : AppCompatActivity() {

    private val parentDb = Parent_database.getInstance()
    /**
     * Index of the page to show first; it stays 0 when the intent has no "position" extra.
     */
    private var position = 0
    private var mediaList: ArrayList<MediaModel>? = null
    private lateinit var binding: FullImageBinding
    /**
     * The student and academic-year ids are the keys for the media query; each defaults to 0 when
     * its extra is missing.
     */
    private var studentId = 0
    private var acadYearId = 0
    /**
     * Holds the image to save; the long-press handler writes it and saveToGallery reads it, so
     * saving does nothing while it is null.
     */
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FullImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.logScreen("Full_image_Screen", "Full_image_Screen")

        supportActionBar?.hide()

        val extras = intent.extras
        if (extras == null) {
            finish()
        } else {
            position = intent.getIntExtra("position", 0)
            studentId = intent.getIntExtra("student_id", 0)
            acadYearId = intent.getIntExtra("acadyearid", 0)
        }
        // The adapter and the counter both read this list; an empty or null result closes the
        // screen.
        mediaList = parentDb.getStudentMedia(studentId, acadYearId)
        if (mediaList.isNullOrEmpty()) {
            finish()
        }
        binding.viewPager.adapter = ImagePagerAdapter(this@FullImageActivity, mediaList)
        binding.viewPager.currentItem = position
        // Slides the info panel in, then a background thread waits 3 seconds and fades it out on
        // the UI thread; the panel is set to GONE only when the fade ends. An interrupt just ends
        // the wait early.
        binding.infoButton.setOnClickListener {
            val slideUp = AnimationUtils.loadAnimation(this@FullImageActivity, R.anim.anim_right)
            binding.infoView.startAnimation(slideUp)
            binding.infoView.visibility = View.VISIBLE
            object : Thread() {
                override fun run() {
                    try {
                        sleep(3000)
                    } catch (e: InterruptedException) {
                        // do nothing
                    }
                    runOnUiThread {
                        val slideUp =
                            AnimationUtils.loadAnimation(this@FullImageActivity, R.anim.fade_out)
                        binding.infoView.startAnimation(slideUp)
                        slideUp.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}

                            override fun onAnimationEnd(animation: Animation) {
                                binding.infoView.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                    }
                }
            }.start()
        }
    }

    /**
     * Builds the file name from the text after the URL's last slash, e.g. ".../uploads/photo.jpg"
     * gives a name ending in "photo.jpg". Any old file with that name is deleted first, so a
     * repeat save overwrites it. The bitmap is copied as a mutable ARGB_8888 bitmap and written as
     * JPEG at quality 100. On success a FileProvider URI is passed to the Snackbar and a
     * media-scanner broadcast is sent for the file; any exception is logged and the failure
     * message is shown instead.
     */
    private fun saveToGallery(imageUrl: String?) {
        if (bitmap != null) {
            val exportDir = File(
                Environment.getExternalStorageDirectory()
                    .toString() + "/LEAD School images"
            )
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }
            val lastpart = imageUrl?.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length)
            val fileName = "IMG_LEAD School_$lastpart"
            val file = File(exportDir, fileName)
            if (file.exists()) file.delete()
            try {
                FileOutputStream(file).use { out ->
                    bitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    bitmap = BitmapFactory.decodeFile(file.path)
                    out.flush()
                }
                val contentUri = FileProvider.getUriForFile(
                    this,
                    "com.garsavex.parentapp.fileprovider", file
                )
                val Message = getString(R.string.save_imaged)
                showSnackbar(Message, contentUri, true)
                sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
            } catch (e: Exception) {
                AppLogger.logException(e)
                val Message = getString(R.string.Unable_save_image)
                showSnackbar(Message, null, false)
            }
        }
    }


    /**
     * With isimagesaved set, the action opens contentUri in an image viewer and grants it read and
     * write permission; otherwise the action only dismisses the bar.
     */
    private fun showSnackbar(Message: String, contentUri: Uri?, isimagesaved: Boolean) {
        val snackbar = Snackbar.make(
            binding.parent,
            Message, Snackbar.LENGTH_LONG
        )
        snackbar.view.setPadding(2, 2, 2, 2)
        if (isimagesaved) {
            snackbar.setAction(resources.getString(R.string.open_image),{
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(contentUri, "image/*")
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                startActivity(intent)
            })
        } else {
            snackbar.setAction(resources.getString(R.string.dismiss),{
                snackbar.dismiss()
            })
        }
        val sbView = snackbar.view
        // The non-null assertion throws if the Snackbar layout has no view with this id.
        val snackText = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        snackText.setTextColor(Color.YELLOW)
        snackText.isAllCaps = false
        snackbar.show()
    }

    /**
     * Each page's view serves as its own key object, which is why isViewFromObject compares the
     * view to the key directly.
     */
    inner class ImagePagerAdapter(context: Context, private val images: ArrayList<MediaModel>?) : PagerAdapter() {

        // Also refreshes the "current/total" counter whenever the pager queries the count
        override fun getCount(): Int {
            // The counter is 1-based, so the first of 5 images shows "1/5".
            binding.imageCount.text = "${binding.viewPager.currentItem + 1}/${mediaList?.size}"
            return images?.size ?: 0
        }
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            val itemBinding = ImageItemBinding.inflate(inflater, view, false)
            val imageLayout: ConstraintLayout = itemBinding.root

            val imageUrl = images?.get(position)?.image

            // A page whose image string is empty is built but hidden, and its gesture listeners
            // are cleared, so it shows nothing and reacts to nothing.
            if ("" != imageUrl) {
                Glide.with(this@FullImageActivity)
                    .load(ApiConfig.getBaseUrl() + images?.get(position)?.image)
                    .into(ImageTarget(itemBinding, this, position, this@FullImageActivity))
            } else {

                itemBinding.photoView.setImageBitmap(null)
                itemBinding.root.visibility = View.GONE
                itemBinding.photoView.setOnSingleFlingListener(null)
                itemBinding.photoView.setOnLongClickListener(null)
            }

            // The page is inserted at child index 0 of the container; destroyItem later removes
            // the same view.
            view.addView(imageLayout, 0)
            return imageLayout
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }


        /**
         * Remembers the page position so that its gesture handlers can look up that page's image
         * string from the adapter's list.
         */
        inner class ImageTarget(
            private var itemBinding: ImageItemBinding,
            private var adapter: ImagePagerAdapter,
            private var position: Int,
            private val activity: FullImageActivity
        ) : SimpleTarget<Drawable?>() {

            /**
             * On a failed load the spinner is hidden, and so is the whole page.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                itemBinding.progressBar.visibility = View.GONE
                itemBinding.root.visibility = View.GONE
            }

            /**
             * The page becomes visible only once its image has arrived.
             */
            override fun onResourceReady(bitmap: Drawable, transition: Transition<in Drawable?>?) {
                itemBinding.progressBar.visibility = View.GONE
                itemBinding.photoView.setImageDrawable(bitmap)
                itemBinding.root.visibility = View.VISIBLE

                // Swiping upwards opens the share dialog
                itemBinding.photoView.setOnSingleFlingListener { e1, e2, _, _ ->
                    if (e2.y < e1.y) {

                        val arrayList = ArrayList<String?>()
                        arrayList.add(adapter.images?.get(position)?.image)

                        // The cast requires Glide to have delivered a BitmapDrawable; any other
                        // drawable type throws here.
                        ShareDialog(
                            activity,
                            (bitmap as BitmapDrawable).bitmap,
                            arrayList,
                            activity.studentId.toString()
                        )
                        true
                    } else {
                        false
                    }
                }

                itemBinding.photoView.setOnLongClickListener {

                    // This must run before saveToGallery, because that method reads the activity's
                    // bitmap field and saves nothing while it is null.
                    activity.bitmap = (bitmap as BitmapDrawable).bitmap
                    activity.saveToGallery(adapter.images?.get(position)?.image)
                    true
                }
            }
        }
    }
}
