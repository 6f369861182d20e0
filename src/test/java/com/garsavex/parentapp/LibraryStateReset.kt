package com.garsavex.parentapp

import android.os.Looper
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test, clears the static state that libraries keep across tests in one sandbox and
 * that Robolectric does not reset. Pending main-looper messages are dropped between tests, so
 * otherwise one test's last click or snack bar decides what the next test sees:
 * - ButterKnife's click debouncer stays disabled when its re-enabling post is dropped;
 * - Material's SnackbarManager keeps an earlier test's snack bar as current, and new ones wait;
 * - FileProvider caches each authority's folders, while every test has new ones.
 * Registered in META-INF/services; Robolectric loads it inside the sandbox.
 */
class LibraryStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        (Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The sandbox's first test: no looper yet, and nothing has run.
        if (Looper.getMainLooper() == null) return
        Class.forName("butterknife.internal.DebouncingOnClickListener")
            .getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        val snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val manager = snackbars.getDeclaredField("snackbarManager").apply { isAccessible = true }.get(null) ?: return
        for (name in listOf("currentSnackbar", "nextSnackbar")) {
            snackbars.getDeclaredField(name).apply { isAccessible = true }.set(manager, null)
        }
    }
}
