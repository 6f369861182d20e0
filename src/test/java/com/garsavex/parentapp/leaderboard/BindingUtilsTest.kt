/*
 * Tests for the leaderboard binding helpers: SVG-or-image loading, circular avatars and text-field
 * errors. They run against a real AppCompatActivity so that views and resources resolve.
 */
package com.garsavex.parentapp.leaderboard

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.leaderboard.utils.BindingUtils
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingUtilsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun svgImagesAreDrawnAtTheirDocumentSizeRoundedUp() {
        val image = ImageView(activity)
        // A width of 20.2 is meant to show the rounding: the bitmap is expected to be 21 pixels
        // wide, the width rounded up, and 10 pixels high.
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="20.2" height="10"><rect x="0" y="0" width="5" height="5" fill="#FF0000"/></svg>"""

        // The SVG markup is passed inline together with the "svg" type, and the test expects the
        // drawn result to be a BitmapDrawable.
        BindingUtils.loadImageOrSvg(image, "https://cdn.example/badge.svg", R.drawable.img_placeholder, "svg", svg)

        val bitmap = (image.drawable as BitmapDrawable).bitmap
        assertEquals(21, bitmap.width)
        assertEquals(10, bitmap.height)
    }

    @Test
    fun avatarsAndErrorsFollowTheirValues() {
        val avatar = ImageView(activity)
        // With no URL, the fallback icon follows the second argument: "0" is expected to give the
        // girl icon and "9" the family icon.
        BindingUtils.loadCircularAvatar(avatar, null, "0")
        assertEquals(R.drawable.pa_selectstudent_girl_icon, shadowOf(avatar.drawable).createdFromResId)
        BindingUtils.loadCircularAvatar(avatar, "", "9")
        assertEquals(R.drawable.family, shadowOf(avatar.drawable).createdFromResId)

        val field = TextInputLayout(activity)
        BindingUtils.setErrorMessage(field, R.string.ok)
        assertEquals(activity.getString(R.string.ok), field.error)
        // A resource id shows its string, 0 is expected to show a single space, and null clears
        // the error.
        BindingUtils.setErrorMessage(field, 0)
        assertEquals(" ", field.error)
        BindingUtils.setErrorMessage(field, null)
        assertNull(field.error)
    }
}
