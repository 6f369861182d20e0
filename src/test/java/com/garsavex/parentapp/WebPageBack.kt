package com.garsavex.parentapp

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.garsavex.parentapp.base.ui.WebViewModel
import masterclass.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The app's web page screen, whose Back answer follows its page history: its name and the extras it opens on. */
val WEB_PAGE: String = WebViewFragment::class.java.name

fun webPage(extras: Bundle = Bundle()) = extras.apply { putParcelable("webViewData", WebViewModel("https://pages.example/1")) }

/** After a link on the page, Back goes back a page and the container stays; the next Back leaves it. */
fun Activity.backWalksTheWebPageThenLeaves(back: () -> Unit) {
    // Robolectric's web view keeps no history of its own: the two pages are put in it as a browser would.
    val page = shadowOf(requireViewById<WebView>(R.id.web_view))
    page.pushEntryToHistory(page.lastLoadedUrl)
    page.pushEntryToHistory("https://pages.example/2")
    back()
    assertEquals(1, page.goBackInvocations)
    assertFalse(isFinishing)
    back()
    assertTrue(isFinishing)
}
