package com.obvivia.videoonstart

import android.os.Looper
import com.obvivia.videoonstart.config.DatabaseConfig
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.stub.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app as the manifest starts it, pointed at the backend stand-in with its sample data.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val backend = BackendServer.fromFile()

    @Before
    fun startBackend() {
        Constant.BASE_URL = backend.start()
    }

    @After
    fun stopApp() {
        backend.stop()
        stopKoin()
        // Each test has a new Application, so the database singleton goes with the old one.
        DatabaseConfig::class.java.getDeclaredField("INSTANCE").apply {
            isAccessible = true
            (get(null) as DatabaseConfig?)?.close()
            set(null, null)
        }
    }

    /**
     * Runs the main looper until [done] holds; the backend and Room answer on other threads.
     */
    protected fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
