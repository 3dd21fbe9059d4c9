/*
 * Base class for the Robolectric tests. Each test parses the sample backend JSON into data, serves
 * it from a BackendServer whose URL becomes Constant.BASE_URL before any activity starts, and
 * tears the app down afterwards. Tests start activities with launch and fetch objects with koin
 * and viewModel. They then drive the UI through waitUntil, tab, sheet, clickRow and texts, which
 * pump the main looper so that answers from other threads can land.
 */
package com.obvivia.videoonstart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obvivia.videoonstart.config.DatabaseConfig
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.stub.BackendServer
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * The app as the manifest starts it, pointed at the backend stand-in serving [data], which a test
 * may change before the app asks for it. What a test launches, and the view models it takes from
 * this owner, end with the test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest : ViewModelStoreOwner {
    /**
     * Read again for every test instance, so one test's edits never reach another; the path is
     * relative to the directory the tests run in.
     */
    protected val data: JsonObject =
        Gson().fromJson(File("stubs/backend/sample-data.json").readText(), JsonObject::class.java)
    /**
     * The first entry of apps; tests edit its menu, ads and content arrays and its app object to
     * shape what the app receives.
     */
    protected val app: JsonObject get() = data.getAsJsonArray("apps")[0].asJsonObject
    private val backend = BackendServer(data)
    /**
     * Every controller from launch, so stopApp can close each one.
     */
    private val launched = mutableListOf<ActivityController<*>>()
    private val viewModels = ViewModelStore()

    override fun getViewModelStore() = viewModels

    @Before
    fun startBackend() {
        // start() returns the base URL that the app's requests use; it is set before any activity
        // launches, so the first request already reaches this server.
        Constant.BASE_URL = backend.start()
    }

    @After
    fun stopApp() {
        // Destroyed first, so that none of the test's screens, view models, snackbars or queries
        // run on into the next test once the database below is closed.
        try {
            launched.forEach { it.close() }
            viewModels.clear()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Inside finally, so the server port and Koin are released even when closing a screen
            // throws.
            backend.stop()
            stopKoin()
            // Each test has a new Application, so the database singleton goes with the old one.
            DatabaseConfig::class.java.getDeclaredField("INSTANCE").apply {
                // INSTANCE is private, so reflection opens it; closing it and then setting it to
                // null keeps the next test from reusing a database closed here.
                isAccessible = true
                (get(null) as DatabaseConfig?)?.close()
                set(null, null)
            }
        }
    }

    /**
     * Resolves from the global Koin context, so it works only between the Application's start and
     * stopKoin.
     */
    protected inline fun <reified T : Any> koin(): T = KoinContextHandler.get().get()

    /**
     * Scoped to this test's ViewModelStore, so viewModels.clear() in stopApp clears every view
     * model a test obtained.
     */
    protected inline fun <reified T : ViewModel> viewModel(): T = KoinContextHandler.get().getViewModel(this)

    /**
     * Starts [type] as the system does; it is destroyed when the test ends.
     */
    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { launched += it }

    /**
     * Runs the main looper until [done] holds; the backend and Room answer on other threads.
     */
    protected fun waitUntil(done: () -> Boolean) {
        // A ten-second budget; check turns a hang into an IllegalStateException reading "timed
        // out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idles before testing done, so tasks that other threads posted have already run.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling does not advance real time, so the short sleep gives worker threads a chance
            // to finish.
            Thread.sleep(20)
        }
    }

    /**
     * DashboardBottomNavActivity once its dashboard tab shows the content list.
     */
    protected fun launchDashboard(): DashboardBottomNavActivity {
        val activity = launch(DashboardBottomNavActivity::class.java).get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recentContentRecyclerView)?.adapter != null }
        return activity
    }

    protected fun FragmentActivity.tab(id: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        // waitUntil { true } idles the main looper once, so the tab switch commits before the
        // lookup.
        waitUntil { true }
        // The shown tab is the nav host's primaryNavigationFragment; !! fails the test if no tab
        // has been shown yet.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment_bottom_nav)!!
            .childFragmentManager.primaryNavigationFragment!!
    }

    protected fun FragmentActivity.sheet(tag: String): DialogFragment {
        // Waits for the view and not only the tag, since a fragment can be found before its view
        // exists.
        waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * A dialog's views live in its own window, not under the activity's decor view.
     */
    protected fun DialogFragment.texts() = texts(dialog!!.window!!.decorView)

    /**
     * Every text shown under [view], snackbars included.
     */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits for the list's rows, lays them out and taps the one at [position].
     */
    protected fun RecyclerView.clickRow(position: Int) {
        // itemCount must exceed position, so position is a valid index.
        waitUntil { (adapter?.itemCount ?: 0) > position }
        // Robolectric runs no real layout pass here, so the list is measured 1080 px wide with
        // unbounded height, giving rows a view holder.
        measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, 1080, measuredHeight)
        // !! fails the test if the row at position was not laid out.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
