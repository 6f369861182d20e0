package com.garsavex.parentapp

import backend.BackendServer
import config.ApiConfig
import org.junit.rules.ExternalResource

/**
 * Starts the backend stand-in on a free loopback port for one test and points the app at it.
 */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer
        private set

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Waits (up to twenty seconds) until the check passes; the app calls the server off the main thread. */
    fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "the backend did not get the expected call" }
            Thread.sleep(20)
        }
    }
}
