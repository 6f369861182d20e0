/*
 * Checks two host screens under Robolectric. MaintenanceActivity shows the title and description
 * of the BaseErrorModel passed as the message extra, and ContainerActivity builds the fragment
 * named in its extras. startContainer uses a plain AppCompatActivity as the caller, lets
 * ContainerActivity.start produce the intent, and builds the container from that intent, so the
 * tests follow the same extras path as callers of start. The container cases are a named fragment
 * with toolbar and arguments, an unknown name that falls back to DefaultFragment with the toolbar
 * hidden, and a recreate that must still show exactly one fragment.
 */
package com.garsavex.parentapp.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import base.DefaultFragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.data.model.BaseErrorModel
import com.garsavex.parentapp.base.ui.core.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The maintenance screen and the generic fragment container. */
@RunWith(RobolectricTestRunner::class)
class HostScreensTest {

    /**
     * An empty fragment type, so the tests can tell by type which fragment the container made from
     * the name in fragment_to_load.
     */
    class ProbeFragment : Fragment()

    @Test
    fun maintenanceShowsTheErrorItIsGiven() {
        /**
         * The first argument of BaseErrorModel appears as the description and the second as the
         * title.
         */
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity::class.java)
            .putExtra("message", BaseErrorModel("Back in an hour", "Under maintenance", "maintenance"))
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
        assertEquals("Under maintenance", screen.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Back in an hour", screen.requireViewById<TextView>(R.id.tvDescription).text.toString())
    }

    private fun startContainer(args: Bundle): ContainerActivity {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // start only starts an activity from the caller. The test takes the recorded intent and
        // builds the container from it.
        ContainerActivity.start(caller, ProbeFragment(), args)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun containerMakesTheNamedFragmentWithTheExtrasAndShowsTheToolbar() {
        val screen = startContainer(Bundle().apply {
            // Every extra here reaches the container. webViewData is passed on into the fragment's
            // arguments, and the other extras turn on the toolbar and set its title.
            putString("fragment_to_load", ProbeFragment::class.java.name)
            putBoolean("isToolBarEnabled", true)
            putString("toolbarTitle", "Resources")
            putString("webViewData", "page")
        })
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.container)!!
        assertTrue(fragment is ProbeFragment)
        assertEquals("page", fragment.requireArguments().getString("webViewData"))
        val toolbar = screen.requireViewById<Toolbar>(R.id.toolbar)
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals("Resources", toolbar.title)
    }

    @Test
    fun containerFallsBackToTheDefaultFragmentWithoutToolbar() {
        // The ProbeFragment instance handed to start is not what gets shown: the unknown name
        // yields DefaultFragment, and without isToolBarEnabled the toolbar stays hidden.
        val screen = startContainer(Bundle().apply { putString("fragment_to_load", "no.such.Fragment") })
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.container) is DefaultFragment)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.toolbar).visibility)
    }

    @Test
    fun recreatedContainerShowsItsFragmentOnce() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ContainerActivity.start(caller, ProbeFragment(), Bundle().apply { putString("fragment_to_load", ProbeFragment::class.java.name) })
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // Recreation restores the fragment already in the container, and only one fragment may sit
        // in that view afterwards.
        controller.recreate()
        val shown = controller.get().supportFragmentManager.fragments.filter { it.id == R.id.container }
        assertEquals(1, shown.size)
        assertTrue(shown[0] is ProbeFragment)
    }
}
