/*
 * Tests VideoContentViewModel's progress reports through ApiClient against the backend rule.
 * initSession sets the student id and headers, updateContentProgress sends a VideoRequestBody, and
 * the answer appears in contentUpdateResult as a Resource. The tests cover XP awarded only once
 * when a video is nearly finished, an error for a student who is not the parent's own, and an
 * immediate NO_INTERNET result when the network has no capabilities.
 */
package com.garsavex.parentapp.canary

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.online
import com.garsavex.parentapp.canary.domain.entity.ContentUpdateResponseEntity
import com.garsavex.parentapp.canary.domain.entity.VideoRequestBody
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import resource.Resource
import resource.ResourceStatus
import utils.SharedPreferenceManager
import viewmodel.VideoContentApi
import viewmodel.VideoContentViewModel

@RunWith(RobolectricTestRunner::class)
class VideoContentViewModelTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        online()
    }

    private val viewModel by lazy { VideoContentViewModel(ApiClient.create(VideoContentApi::class.java)) }

    private fun report(watched: Long): Resource<ContentUpdateResponseEntity>? {
        // Comparing references means the wait ends on any newly posted Resource, even one equal to
        // the previous result.
        val before = viewModel.contentUpdateResult.value
        viewModel.updateContentProgress("cv-102", VideoRequestBody("VIDEO", "story", "English", "Counting", 2, watched))
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.contentUpdateResult.value !== before
        }
        return viewModel.contentUpdateResult.value
    }

    @Test
    fun xpIsAwardedTheFirstTimeAVideoIsWatchedToTheEnd() {
        viewModel.initSession(501, mapOf("x-session" to "s-1"))
        // Watching 150000 of 300000 ms earns nothing, 297000 ms (99 percent) earns 10 XP, and a
        // later 300000 ms earns nothing because the XP was already given.
        assertEquals(ContentUpdateResponseEntity(0, "", false), report(150000)!!.data)
        assertEquals(ContentUpdateResponseEntity(10, "You earned 10 XP", true), report(297000)!!.data)
        assertEquals(ContentUpdateResponseEntity(0, "", false), report(300000)!!.data)
    }

    @Test
    fun progressOfAStudentNotTheParentsIsRefused() {
        viewModel.initSession(777, null)
        assertEquals(ResourceStatus.ERROR, report(1000)!!.status)
    }

    @Test
    fun withoutInternetTheScreenIsToldAtOnce() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities without internet are set on the active network; the result is read
        // immediately, with no wait on the backend.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        viewModel.updateContentProgress("cv-102", VideoRequestBody("VIDEO", "story", "English", "Counting", 2, 1000))
        assertEquals(ResourceStatus.NO_INTERNET, viewModel.contentUpdateResult.value!!.status)
    }
}
