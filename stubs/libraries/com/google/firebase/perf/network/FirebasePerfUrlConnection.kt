// Stand-in for Firebase Performance Monitoring's URL connection wrapper (a remote measuring
// service that can't be reached from here): the connection is used as it is, unmeasured.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
