/*
 * Covers the favorite tab and its search variant: the content list with ads, pull to refresh,
 * clearing the search box, searching by title and the error view for no result. pull imitates a
 * user's pull by calling the layout's private listener. favoriteRows launches a fresh dashboard,
 * so each count reflects the data the test has just changed.
 */
package com.obvivia.videoonstart

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gandos.core.helper.widget.ErrorView
import com.google.android.gms.ads.AdLoader
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class FavoriteTest : AppTest() {

    /**
     * What a pull does: the layout's refresh listener runs, and its 500 ms delay passes.
     */
    private fun SwipeRefreshLayout.pull() {
        // Set first as a real pull would, so that the listener's delayed step has a refresh to
        // end.
        isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // 600 ms covers the 500 ms delay; idleFor moves the looper's clock forward instead of
        // sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun favoriteTabListsContentsWithAdsRefreshesAndClears() {
        val activity = launchDashboard()
        val view = activity.tab(R.id.navigation_favorite_bottom).requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler)
        // Eight rows: the six contents and two ads.
        waitUntil { list.adapter?.itemCount == 8 }
        // Row 5 is content 105, which opens the wallpaper sheet.
        list.clickRow(5)
        activity.sheet("DetailContentWallpapperFragment").dismiss()

        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipe.pull()
        // The delayed step has run and switched refreshing off.
        assertFalse(swipe.isRefreshing)
        view.findViewById<EditText>(R.id.et_search).setText("kota")
        view.findViewById<ImageButton>(R.id.bt_clear).performClick()
        assertEquals("", view.findViewById<EditText>(R.id.et_search).text.toString())
    }

    private fun favoriteRows(): Int {
        val list = launchDashboard().tab(R.id.navigation_favorite_bottom).requireView()
            .findViewById<RecyclerView>(R.id.recycler)
        waitUntil { list.adapter != null }
        return list.adapter!!.itemCount
    }

    @Test
    fun aSingleContentIsListedWithItsAdsOrAloneWhenNoneFillsOrIsSet() {
        // Removes at index 1 until only the first content is left.
        app.getAsJsonArray("content").apply { while (size() > 1) remove(1) }
        // One content plus its two ads gives three rows.
        assertEquals(3, favoriteRows())
        AdLoader.setStandInFill(false)
        try {
            // With no ad filling, only the content is listed.
            assertEquals(1, favoriteRows())
        } finally {
            AdLoader.setStandInFill(true)
        }
        app.add("ads", JsonArray())
        // With no ad setting, again only the content.
        assertEquals(1, favoriteRows())
    }

    @Test
    fun searchingVariantFindsTitlesAndShowsTheErrorViewOnNoResult() {
        val activity = launchDashboard()
        activity.findNavController(R.id.nav_host_fragment_bottom_nav)
            .navigate(R.id.navigation_favorite_search_bottom)
        // tab returns the fragment the nav host now shows, the search destination.
        val view = activity.tab(R.id.navigation_favorite_search_bottom).requireView()
        val results = view.findViewById<RecyclerView>(R.id.recycler)
        val search = view.findViewById<EditText>(R.id.et_search)
        waitUntil { results.adapter!!.itemCount == 6 }

        search.setText("sunset")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The field shows the query upper-cased once the search action runs.
        assertEquals("SUNSET", search.text.toString())
        // Two titles match the query.
        waitUntil { results.adapter!!.itemCount == 2 }
        results.clickRow(0)
        activity.sheet("DetailContentVideoUrlFragment").dismiss()

        search.setText("zzz")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val error = view.findViewById<ErrorView>(R.id.search_error)
        waitUntil { error.visibility == View.VISIBLE }
        // The error view's first text is the no-data message.
        assertEquals("Data tidak ditemukan", texts(error)[0])

        view.findViewById<ImageButton>(R.id.bt_clear).performClick()
        // Clearing brings back all six contents, with the list visible again.
        waitUntil { results.visibility == View.VISIBLE && results.adapter!!.itemCount == 6 }
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).pull()
        waitUntil { results.adapter!!.itemCount == 6 }
    }
}
