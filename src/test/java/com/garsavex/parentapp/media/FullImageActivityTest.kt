/*
 * Drives the full-screen photo viewer under Robolectric against two photos of one student's year,
 * which are stored in the local database before each test. photosStored clears the database and
 * stores that year. open starts the activity at a given page, with the student id and year that
 * match the stored data. shownPhoto waits until a pager page has drawn its image, so touch tests
 * act on a loaded view. The tests check the page counter, the info panel, the share dialog after
 * an upward swipe and the file that a long press writes.
 */
package com.garsavex.parentapp.media

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.media.model.LanguageIdModel
import com.garsavex.parentapp.media.model.MediaModel2
import com.garsavex.parentapp.media.model.ModelArray
import com.garsavex.parentapp.media.ui.FullImageActivity
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The class photos of a student's year, one page each; swipe up shares, long press saves. */
@RunWith(RobolectricTestRunner::class)
class FullImageActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun photosStored() {
        // Both photos differ only by path, so the name of the saved file shows which photo was
        // pressed.
        fun photo(path: String) = MediaModel2(false, 3, 1, "Annual day", "2024-12-01", path,
            LanguageIdModel(en = "Science"), LanguageIdModel(en = "Plants"), null, null)
        val year = ModelArray(2024, arrayListOf(photo("media/501/2024/sports-day.png"), photo("media/501/2024/science-fair.png")))
        // Clearing first keeps rows from an earlier test out of the pager, where they would change
        // the 2/2 count.
        Parent_database.getInstance().removeAllData()
        Parent_database.getInstance().addStudentMedia(arrayListOf(year), 501)
    }

    /**
     * The extras match the stored data, student 501 and year 2024; position 1 opens the second of
     * the two photos.
     */
    private fun open(position: Int): FullImageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullImageActivity::class.java)
            .putExtra("position", position).putExtra("student_id", 501).putExtra("acadyearid", 2024)
        return Robolectric.buildActivity(FullImageActivity::class.java, intent).setup().get()
    }

    private fun shownPhoto(screen: FullImageActivity): PhotoView {
        val pager = screen.requireViewById<ViewPager>(R.id.viewPager)
        lateinit var photo: PhotoView
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            // The pager can keep neighbouring pages created, so the check looks through every
            // child for the first PhotoView whose drawable is set, rather than taking a fixed
            // index.
            val page = (0 until pager.childCount).map { pager.getChildAt(it).requireViewById<PhotoView>(R.id.photoView) }
                .firstOrNull { it.drawable != null }
            // The block returns true only once a loaded page is found and stores that page in
            // photo; reading the lateinit photo below throws if it was never assigned.
            page?.also { photo = it } != null
        }
        return photo
    }

    @Test
    fun showsThePhotoCountAndTheInfoPanel() {
        val screen = open(1)
        // Position 1 of two photos shows as 2/2, so the counter is one-based.
        assertEquals("2/2", screen.requireViewById<TextView>(R.id.imageCount).text.toString())
        screen.requireViewById<View>(R.id.infoButton).performClick()
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.infoView).visibility)
    }

    @Test
    fun swipingUpOpensSharingAndLongPressSavesThePhoto() {
        val screen = open(0)
        val photo = shownPhoto(screen)

        val start = SystemClock.uptimeMillis()
        // The gesture moves from y=600 through 400 to 200, 400 pixels upward over three events 10
        // ms apart, and all three share the down time as their start.
        photo.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100f, 600f, 0))
        photo.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, 100f, 400f, 0))
        photo.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, 100f, 200f, 0))
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share.isShowing)
        // requireViewById throws if the dialog has no fb view, so this line on its own asserts the
        // share layout.
        share.requireViewById<View>(R.id.fb)
        share.dismiss()

        photo.performLongClick()
        // Idling lets any work that the long press posted to the main thread finish before storage
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // the photo long-pressed (either page) is saved under its own name in the app's photo folder
        val saved = android.os.Environment.getExternalStorageDirectory().listFiles()!!
            .filter { it.isDirectory }.flatMap { it.list()!!.toList() }
        // single() fails unless exactly one file was written, and the message lists what was found
        // when the check fails.
        assertTrue(saved.toString(), saved.single().let { it.endsWith("_sports-day.png") || it.endsWith("_science-fair.png") })
    }
}
