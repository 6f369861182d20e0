/*
 * A single Robolectric test for WarningOnBackPressDialog. The dialog is built through BuilderData
 * from an activity and a message, then shown. Tapping its close icon must call the callback's
 * primary action once and dismiss the dialog.
 */
package com.garsavex.parentapp.goals

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog
import com.garsavex.parentapp.goals.ui.dialog.WarningOnBackPressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WarningOnBackPressDialogTest {

    @Test
    fun closeRunsTheCallbackAndDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialog is built from this activity, so NormalTheme is set before the builder runs.
        activity.setTheme(R.style.NormalTheme)
        // A counter rather than a flag, so the assertion below also catches the primary action
        // running twice.
        var primary = 0
        val dialog = WarningOnBackPressDialog.BuilderData(activity, "The class is still running")
            .setCallback(object : LeadCustomAlertDialog.ActionCallback {
                override fun onPrimaryAction() { primary++ }
                override fun onSecondaryAction() {}
            })
            .build()

        dialog.show()
        assertEquals("The class is still running", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())

        // Closing through imgClose counts as the primary action; the secondary action is left
        // empty.
        dialog.findViewById<ImageView>(R.id.imgClose)!!.performClick()

        assertEquals(1, primary)
        assertFalse(dialog.isShowing)
    }
}
