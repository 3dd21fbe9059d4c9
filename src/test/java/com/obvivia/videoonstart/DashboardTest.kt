/*
 * Checks the dashboard tab of DashboardBottomNavActivity against the sample data: the promo pager
 * and its links, where native ads go in the recent-contents list, and which detail sheet a row
 * opens. Several tests edit app's ads or content before launchDashboard, so the app reads the
 * changed values on its first request. An item view type of 1 marks an ad row in these lists.
 */
package com.obvivia.videoonstart

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdLoader
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTest() {

    @Test
    fun promoPagerDotsTapAndViewAllLinks() {
        val activity = launchDashboard()
        val pager = activity.findViewById<ViewPager>(R.id.imageViewPager)
        // Three promo apps in the sample data, and one dot for each.
        waitUntil { pager.adapter?.count == 3 }
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.viewPagerCountDots).childCount)

        // Pages are picked by title rather than by child index, since a ViewPager's children need
        // not follow page order.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.appTitleTextView).text == "Resep Harian" }
        page.findViewById<ImageView>(R.id.cardImageView).performClick()
        // The tap starts an ACTION_VIEW intent for the promo's store page and then shows a
        // "Clicked:" message naming its package.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promo.one", intent.dataString)
        waitUntil { "Clicked: com.example.promo.one" in texts(activity.window.decorView) }

        // View All for promos only shows a message, while View All for contents switches to the
        // favorite tab.
        activity.findViewById<TextView>(R.id.appPromoViewAllTextView).performClick()
        waitUntil { "View All App Promo" in texts(activity.window.decorView) }
        activity.findViewById<TextView>(R.id.contentViewAllContent).performClick()
        assertEquals(
            R.id.navigation_favorite_bottom,
            activity.findNavController(R.id.nav_host_fragment_bottom_nav).currentDestination!!.id
        )
    }

    @Test
    fun nativeAdsLandEveryOffsetFromTheThirdRow() {
        val list = launchDashboard().findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        // Six contents and interval_native "2": offset 6 / 2 + 1 = 4, so ads at 2 and 6.
        val ads = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == 1 }
        assertEquals(listOf(2, 6), ads)
    }

    @Test
    fun asManyNativeAdsAsContentsAreAllInserted() {
        // addProperty replaces the sample's interval, and it is done before launch so the app
        // reads 6.
        app.getAsJsonArray("ads")[0].asJsonObject.addProperty("interval_native", "6")
        val list = launchDashboard().findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        // Offset 6 / 6 + 1 = 2; the last ad's index 12 is past the end, so it is appended.
        val ads = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == 1 }
        assertEquals(listOf(2, 4, 6, 8, 10, 11), ads)
    }

    @Test
    fun theContentsShowWhenNoNativeAdFillsOrNoAdSettingExists() {
        // With no native ad filling, no ad rows are added; finally turns fill back on for the
        // later tests.
        AdLoader.setStandInFill(false)
        try {
            val list = launchDashboard().findViewById<RecyclerView>(R.id.recentContentRecyclerView)
            assertEquals(6, list.adapter!!.itemCount)
        } finally {
            AdLoader.setStandInFill(true)
        }
        // An empty ads array means there is no interval setting at all, and the list still shows
        // the six contents.
        app.add("ads", JsonArray())
        val list = launchDashboard().findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        assertEquals(6, list.adapter!!.itemCount)
    }

    @Test
    fun comingBackFromViewAllListsTheContentsOnce() {
        val activity = launchDashboard()
        activity.findViewById<TextView>(R.id.contentViewAllContent).performClick()
        // Each waitUntil { true } idles the looper once, so the navigation and then the return are
        // processed.
        waitUntil { true }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        val list = activity.findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        waitUntil { list.adapter != null }
        // Eight rows, the six contents plus ads at 2 and 6, which shows the contents were not
        // added a second time on return.
        assertEquals(8, list.adapter!!.itemCount)
    }

    @Test
    fun noNativeAdsWhenTheIntervalIsZero() {
        // An interval of "0" inserts no ads, leaving the six contents.
        app.getAsJsonArray("ads")[0].asJsonObject.addProperty("interval_native", "0")
        val list = launchDashboard().findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        assertEquals(6, list.adapter!!.itemCount)
    }

    @Test
    fun aRowOpensTheDetailSheetOfItsCategory() {
        // Content 104 of another category (2) falls back to the news sheet.
        app.getAsJsonArray("content")[3].asJsonObject.addProperty("id_category", 2)
        val activity = launchDashboard()
        val list = activity.findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        // With ads at rows 2 and 6, row 0 is content 101, rows 3 and 4 are contents 103 and 104,
        // and row 5 is content 105.
        val sheets = mapOf(
            0 to "DetailContentVideoUrlFragment",
            3 to "DetailContentBottomFragment",
            4 to "DetailContentBottomFragment",
            5 to "DetailContentWallpapperFragment"
        )
        for ((row, tag) in sheets) {
            list.clickRow(row)
            // Each sheet is dismissed and waited out before the next tap, so a tag found belongs
            // to the row just tapped.
            activity.sheet(tag).dismiss()
            waitUntil { activity.supportFragmentManager.findFragmentByTag(tag) == null }
        }
    }
}
