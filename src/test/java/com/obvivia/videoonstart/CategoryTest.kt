/*
 * Drives the dashboard's category tab. Tapping a menu row opens the DetailCategoryFragment sheet,
 * whose content rows open their own detail sheets, and the adapter that the sheet picks depends on
 * the menu's contents. Titles, the order of menus and the two contents per menu all come from the
 * sample backend data.
 */
package com.obvivia.videoonstart

import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvivia.videoonstart.ui.adapter.content.ContentNewsAdapter
import com.obvivia.videoonstart.ui.adapter.content.ContentWallpapperAdapter
import com.obvivia.videoonstart.ui.adapter.content.ContentYoutubeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CategoryTest : AppTest() {

    @Test
    fun menuOpensItsSheetWhoseRowsOpenTheirDetail() {
        val activity = launchDashboard()
        val menus = activity.tab(R.id.navigation_category_bottom).requireView()
            .findViewById<RecyclerView>(R.id.recyclerMenuView)
        menus.clickRow(0)
        val sheet = activity.sheet("DetailCategoryFragment")
        val view = sheet.requireView()
        assertEquals("Category : Video", view.findViewById<TextView>(R.id.titleCategoryTextVeiw).text)
        // The ad container counts as loaded once it holds exactly one child.
        waitUntil { view.findViewById<RelativeLayout>(R.id.rl_adView_category_content).childCount == 1 }

        // Row 1 of the Video menu; its detail opens as a second sheet above the category sheet.
        view.findViewById<RecyclerView>(R.id.recyclerContentView).clickRow(1)
        val video = activity.sheet("DetailContentVideoUrlFragment").requireView()
        assertEquals("Kota di Malam Hari", video.findViewById<TextView>(R.id.JudulContentTextView).text)

        view.findViewById<ImageButton>(R.id.bt_close).performClick()
        // The close button removes the category sheet; the lookup returns null once the removal
        // has committed.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("DetailCategoryFragment") == null }
    }

    @Test
    fun theFirstContentsCategoryChoosesTheAdapter() {
        val activity = launchDashboard()
        val menus = activity.tab(R.id.navigation_category_bottom).requireView()
            .findViewById<RecyclerView>(R.id.recyclerMenuView)
        // In menu row order: rows 0, 1 and 2 must get the YouTube, news and wallpaper adapters,
        // each holding two contents.
        val adapters = listOf(
            ContentYoutubeAdapter::class, ContentNewsAdapter::class, ContentWallpapperAdapter::class
        )
        adapters.forEachIndexed { row, adapter ->
            menus.clickRow(row)
            val sheet = activity.sheet("DetailCategoryFragment")
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerContentView)
            waitUntil { list.adapter != null }
            assertTrue(adapter.isInstance(list.adapter))
            assertEquals(2, list.adapter!!.itemCount)
            // Dismissed and waited out before the next row, because every menu's sheet uses the
            // same tag.
            sheet.dismiss()
            waitUntil { activity.supportFragmentManager.findFragmentByTag("DetailCategoryFragment") == null }
        }
    }
}
