package com.garsavex.parentapp

import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A stream host on loopback for the player tests. It records the Cookie header of each request;
 * with [status] 200 it keeps the request waiting until the test ends (so the player stays where
 * the screen put it), any other status is answered at once.
 */
class MediaHost : ExternalResource() {
    private lateinit var server: HttpServer
    private val executor = Executors.newCachedThreadPool()
    private val end = CountDownLatch(1)
    val cookies: MutableList<String?> = CopyOnWriteArrayList()
    @Volatile var status = 200

    override fun before() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.executor = executor
        server.createContext("/") { exchange ->
            cookies.add(exchange.requestHeaders.getFirst("Cookie"))
            if (status == 200) end.await(10, TimeUnit.SECONDS)
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    override fun after() {
        end.countDown()
        server.stop(0)
        executor.shutdownNow()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"
}
