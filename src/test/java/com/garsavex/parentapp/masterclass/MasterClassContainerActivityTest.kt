/*
 * Checks the master-class container's certificate flow. A home container with an empty screen name
 * shows DefaultFragment under its own toolbar. Once a certificate URL and count are set, the
 * certificate click starts a second container that loads the URL in a WebView with the headers
 * from the HEADER extra. Close finishes that page, and back finishes the home container.
 */
package com.garsavex.parentapp.masterclass

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import base.DefaultFragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.WebViewModel
import com.garsavex.parentapp.masterclass.ui.core.MasterClassContainerActivity
import com.garsavex.parentapp.masterclass.ui.uimodel.MasterClassConfig
import masterclass.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MasterClassContainerActivityTest {

    @Test
    fun myCertificateOpensTheCertificatePageInANewContainerAndCloseLeaves() {
        // HEADER is a serializable map whose entries are expected to travel with the URL as
        // request headers.
        val extras = Bundle().apply {
            putSerializable("HEADER", hashMapOf("x-session" to "s-1"))
            putInt("saId", 501)
        }
        val intent = MasterClassContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras,
            MasterClassConfig("", isToolbarEnabled = true, toolbarTitle = "Master class"))
        val home = Robolectric.buildActivity(MasterClassContainerActivity::class.java, intent).setup().get()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DefaultFragment)
        assertNull(home.supportActionBar)
        assertEquals("Master class", home.requireViewById<TextView>(R.id.tv_toolbar_title).text.toString())

        // The URL and count must be set before the click, since the started intent is checked for
        // both.
        home.setCertificateUrl("https://certificates.example/501")
        home.setCertificatesEarned(2)
        home.clickCertificateIfVisible()
        val certificate = shadowOf(home).nextStartedActivity
        assertEquals(2, certificate.getIntExtra("total_certificates_earned", 0))
        assertEquals("https://certificates.example/501", certificate.getParcelableExtra<WebViewModel>("webViewData")!!.url)

        // The very intent the home screen started is used to build the certificate page.
        val page = Robolectric.buildActivity(MasterClassContainerActivity::class.java, certificate).setup().get()
        assertEquals("My Rewards", page.requireViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        // On the certificate page the toolbar title becomes "My Rewards" and the certificate
        // button is hidden.
        assertEquals(View.GONE, page.requireViewById<View>(R.id.btn_my_certificate).visibility)
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is WebViewFragment)
        val webView = shadowOf(page.requireViewById<WebView>(R.id.web_view))
        assertEquals("https://certificates.example/501", webView.lastLoadedUrl)
        // The "s-1" value given under HEADER is expected among the headers sent with the page
        // load.
        assertEquals("s-1", webView.lastAdditionalHttpHeaders["x-session"])

        page.requireViewById<View>(R.id.iv_toolbar_close).performClick()
        assertTrue(page.isFinishing)
        @Suppress("DEPRECATION")
        home.onBackPressed()
        // Back on the home container finishes it, since nothing is stacked above DefaultFragment.
        assertTrue(home.isFinishing)
    }
}
