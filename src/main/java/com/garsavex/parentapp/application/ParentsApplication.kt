package com.garsavex.parentapp.application

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.garsavex.parentapp.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The application: keeps itself reachable for the singletons that need a context and starts Koin
 * with the app's modules. WorkManager takes its configuration from here when first used.
 */
class ParentsApplication : Application(), Configuration.Provider {

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@ParentsApplication)
                modules(AppModules.all)
            }
        }
    }

    companion object {
        private lateinit var instance: ParentsApplication

        @JvmStatic
        fun getInstance(): ParentsApplication = instance

        @JvmStatic
        fun getSafeContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        val context: Context get() = instance.applicationContext

        @get:JvmName("safeContextValue")
        val safeContext: Context get() = instance.applicationContext
    }
}
