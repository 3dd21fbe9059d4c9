/*
 * Starts Koin with the application context and mainModule when the process starts, then plants the
 * Timber tree taken from that container so logging works from then on.
 */
package com.obvivia.videoonstart

import android.app.Application
import com.obvivia.videoonstart.config.DatabaseConfig
import com.obvivia.videoonstart.di.mainModule
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class GCApplication : Application() {

    /**
     * Koin resolves this lazily on first read, so reading it before startKoin has run fails.
     */
    val instance : DatabaseConfig by inject()

    override fun onCreate() {
        super.onCreate()

        // start Koin
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@GCApplication)
            modules(mainModule)
        }
        Timber.plant(get<Timber.Tree>())
    }
}
