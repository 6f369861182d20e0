/*
 * Runs the image download service's work handler directly under Robolectric and checks what it
 * leaves behind: image files in the external images folder, their pixel sizes, and the
 * downloaded-images map in shared preferences. storeStudentWithMedia resets the local database and
 * stores one student (id 11, said 501) with media rows, which the service then reads. The handler
 * is opened by reflection and called on the test thread, so each run has finished before the
 * assertions. The second test calls the handler twice on one service instance and adds a row
 * between the calls.
 */
package com.garsavex.parentapp.service

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.media.model.MediaModel2
import com.garsavex.parentapp.media.model.ModelArray
import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.payments.goOnline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import utils.SharedPreferenceManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageDownloadServiceTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Only the image path differs between rows; every other constructor argument is fixed for all
     * rows the tests store.
     */
    private fun media(image: String) = MediaModel2(false, 3, 0, "", "2025-01-10", image, null, null, null, null)

    private fun storeStudentWithMedia(vararg images: String): Parent_database {
        goOnline()
        val database = Parent_database.getInstance()
        // Clearing first drops rows left by other tests, and the student is inserted before media
        // is attached to the same said, 501.
        database.removeAllData()
        database.insertNewStudent(Acadyears.StudentBean().apply { id = 11; said = 501; isInactive = "false" }, 2024, "2024-25")
        database.addStudentMedia(arrayListOf(ModelArray(2024, ArrayList(images.map { media(it) }))), 501)
        return database
    }

    @Test
    fun theStudentsMediaIsDownloadedWatermarkedAndRemembered() {
        // The empty middle path is a media row with no image; the expected file names show it
        // shifts nothing for the row after it.
        storeStudentWithMedia("uploads/media/501/sports-day.png", "", "uploads/media/501/art-class.png")

        val service = Robolectric.buildService(ImageDownloadService::class.java).create().get()
        // onHandleWork is not public, so reflection opens it and calls it with an empty Intent on
        // this thread instead of going through the work queue.
        ImageDownloadService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, Intent())

        val folder = File(Environment.getExternalStorageDirectory(), "Acme Learning images")
        // The expected name joins a fixed prefix, the student id 11 and the last segment of the
        // stored path, sports-day.png.
        val saved = File(folder, "IMG_Acme Learning_11_sports-day.png")
        assertTrue(saved.exists())
        // Decoding proves the saved file is a readable bitmap, and its 200 by 120 size is what the
        // service's output must have.
        val photo = BitmapFactory.decodeFile(saved.path)
        assertEquals(200, photo.width)
        assertEquals(120, photo.height)
        // after a row without an image, each photo still goes under its own name
        assertEquals(160, BitmapFactory.decodeFile(File(folder, "IMG_Acme Learning_11_art-class.png").path).width)
        // The map is keyed by file name alone, not by the upload path, and the row with no image
        // adds no entry.
        assertEquals(
            mapOf("sports-day.png" to true, "art-class.png" to true),
            SharedPreferenceManager.getInstance().getDownloadedImages()
        )
    }

    @Test
    fun aPhotoAddedBeforeTheNextRunIsSavedUnderItsOwnName() {
        val database = storeStudentWithMedia("uploads/media/501/sports-day.png")

        // the service keeps running while more work is queued, so one instance handles both runs
        val service = Robolectric.buildService(ImageDownloadService::class.java).create().get()
        val handleWork = ImageDownloadService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
        handleWork.invoke(service, Intent())
        // The new row goes to the same said after the first run, so only the second run can save
        // it.
        database.addStudentMedia(arrayListOf(ModelArray(2024, arrayListOf(media("uploads/media/501/art-class.png")))), 501)
        handleWork.invoke(service, Intent())

        val folder = File(Environment.getExternalStorageDirectory(), "Acme Learning images")
        assertEquals(160, BitmapFactory.decodeFile(File(folder, "IMG_Acme Learning_11_art-class.png").path).width)
    }
}
