/*
 * Opens each kind of content detail sheet from the dashboard's recent list and checks what it
 * shows and what its buttons do: the news sheet and its suggestions, the video sheet's player
 * launch, and the wallpaper sheet's set action. ShadowWallpaper takes over
 * WallpaperManager.setBitmap for the wallpaper test, either recording the bitmap or throwing an
 * IOException that the test chooses.
 */
package com.obvivia.videoonstart

import android.app.WallpaperManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.ExoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.IOException

class DetailSheetsTest : AppTest() {

    @Test
    fun newsSheetShowsTheContentAndOpensASuggestion() {
        val activity = launchDashboard()
        // With an ad at row 2, row 3 is content 103, which opens the news sheet.
        activity.findViewById<RecyclerView>(R.id.recentContentRecyclerView).clickRow(3)
        val news = activity.sheet("DetailContentBottomFragment")
        val view = news.requireView()
        assertEquals("Festival Musik Kota Dibuka", view.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(
            app.getAsJsonArray("content")[2].asJsonObject["desc_content"].asString,
            view.findViewById<TextView>(R.id.contentDescTextView).text
        )
        // The banner text is looked up in the sheet's own window.
        waitUntil { "Stand-in banner ad" in news.texts() }

        view.findViewById<RecyclerView>(R.id.suggestedContentRecyclerView).clickRow(1)
        // The suggestion replaces the sheet under the same tag, so the wait compares instances by
        // identity.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("DetailContentBottomFragment") !== news }
        val next = activity.sheet("DetailContentBottomFragment").requireView()
        assertEquals("Cuaca Cerah Sepanjang Pekan", next.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun videoSheetPlaysItsUrl() {
        val activity = launchDashboard()
        // Row 0 is the first content, a video.
        activity.findViewById<RecyclerView>(R.id.recentContentRecyclerView).clickRow(0)
        val video = activity.sheet("DetailContentVideoUrlFragment")
        val view = video.requireView()
        assertEquals("Sunset di Pantai", view.findViewById<TextView>(R.id.JudulContentTextView).text)
        assertEquals("2026-11-01", view.findViewById<TextView>(R.id.dateTextView).text)
        assertEquals("Video", view.findViewById<TextView>(R.id.menuContentTextView).text)

        view.findViewById<View>(R.id.bt_play).performClick()
        // Play starts ExoPlayerActivity and passes the content's url_content as an extra.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(activity, ExoPlayerActivity::class.java), intent.component)
        assertEquals(
            app.getAsJsonArray("content")[0].asJsonObject["url_content"].asString,
            intent.getStringExtra("url_content")
        )
        view.findViewById<View>(R.id.bt_close).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("DetailContentVideoUrlFragment") == null }
    }

    /**
     * Robolectric's own wallpaper shadow needs Android 16 classes; this one keeps the bitmap set.
     */
    @Implements(WallpaperManager::class)
    class ShadowWallpaper {
        @Implementation
        fun setBitmap(bitmap: Bitmap?, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
            // When failure is set the call throws it, and nothing is stored.
            failure?.let { throw it }
            wallpaper = bitmap
            // A non-zero id, as setBitmap returns on success.
            return 1
        }

        companion object {
            /**
             * Kept in the companion so the test can read and set them without a shadow instance.
             */
            var wallpaper: Bitmap? = null
            var failure: IOException? = null
        }
    }

    @Test
    @Config(shadows = [ShadowWallpaper::class])
    fun wallpaperSheetSetsTheShownImage() {
        val activity = launchDashboard()
        activity.findViewById<RecyclerView>(R.id.recentContentRecyclerView).clickRow(5)
        val view = activity.sheet("DetailContentWallpapperFragment").requireView()
        view.findViewById<View>(R.id.set_wallpapper).performClick()
        // The click sets the wallpaper before it returns, so the bitmap is there at once.
        assertNotNull(ShadowWallpaper.wallpaper)
        assertEquals("  Good Job...!!!  ", ShadowToast.getTextOfLatestToast())
        ShadowWallpaper.failure = IOException("Wallpaper tidak bisa dipasang")
        view.findViewById<View>(R.id.set_wallpapper).performClick()
        // Reset right after the click, so no later call meets the failure.
        ShadowWallpaper.failure = null
        // The toast shows the failure's own message.
        assertEquals("Wallpaper tidak bisa dipasang", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.backImageView).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("DetailContentWallpapperFragment") == null }
    }
}
