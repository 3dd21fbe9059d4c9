/*
 * Drives the app's screens under Robolectric and checks what each one shows or sets up. It covers
 * the version label on the navigation_setting_bottom tab, the layout managers of two navigation
 * destinations, and how SingleAlbumAdapter binds one content entry. It also follows
 * ExoPlayerActivity's player and media session from launch through exit, and checks what
 * MyFirebaseMessaging writes to the log. The player checks read the prepared source and the
 * release flag through the SimpleExoPlayer under stubs, which records what prepare and release
 * were given. The Firebase check reads the log output that Robolectric captures in ShadowLog.
 */
package com.obvivia.videoonstart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.obvivia.videoonstart.helper.MyFirebaseMessaging
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.ui.MainActivity
import com.obvivia.videoonstart.ui.adapter.SingleAlbumAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.ExoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

class ScreensTest : AppTest() {

    @Test
    fun aboutTabShowsTheVersion() {
        val view = launchDashboard().tab(R.id.navigation_setting_bottom).requireView()
        // Compares the whole label, so any change to the version name or to the wording around it
        // fails this test.
        assertEquals("Version 1.0", view.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun blankAndLoadingScreensSetUpTheirListsAndSingleAlbumAdapterBindsContents() {
        val activity = launch(MainActivity::class.java).get()
        val nav = activity.findNavController(R.id.main_host_fragment)
        nav.navigate(R.id.navigation_blank)
        // navigate can return before the destination's views exist, so the lookup is polled; a
        // direct findViewById could give null and then throw on the layoutManager access.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view) != null }
        assertTrue(activity.findViewById<RecyclerView>(R.id.recycler_view).layoutManager is LinearLayoutManager)
        nav.navigate(R.id.navigation_loading_screen)
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvAlbumSelected) != null }
        assertTrue(activity.findViewById<RecyclerView>(R.id.rvAlbumSelected).layoutManager is GridLayoutManager)

        // Index 2 picks the third object of the content array, and the expected texts asserted
        // below belong to that entry, so reordering the JSON breaks this test.
        val content = Gson().fromJson(app.getAsJsonArray("content")[2], MstContentEntity::class.java)
        val adapter = SingleAlbumAdapter(listOf(content))
        // The FrameLayout only serves as a parent for inflating the item view; the view type comes
        // from the adapter, so whichever layout it uses for position 0 is created.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val shown = listOf(
            R.id.item_list_content_titleContentText,
            R.id.item_list_content_subtitleContentText,
            R.id.item_list_content_categoryContentText
        ).map { holder.itemView.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Festival Musik Kota Dibuka", "Ribuan pengunjung hadir", "Berita"), shown)
    }

    @Test
    fun playerPlaysTheUrlWithAMediaSessionAndIsReleasedOnDestroy() {
        val url = "http://127.0.0.1/video/101.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity::class.java)
            .putExtra("url_content", url)
        val controller = launch(ExoPlayerActivity::class.java, intent)
        val activity = controller.get()
        val player = activity.findViewById<SimpleExoPlayerView>(R.id.simpleExoPlayerView).player
        // The cast requires the activity to prepare an ExtractorMediaSource; Uri equality compares
        // the full string, so the extra must reach the player unchanged.
        assertEquals(Uri.parse(url), (player.mediaSource as ExtractorMediaSource).uri)
        // mediaSession is private, so it is read by reflection; renaming that field breaks the
        // test at run time rather than at compile time.
        val session = ExoPlayerActivity::class.java.getDeclaredField("mediaSession")
            .apply { isAccessible = true }.get(activity) as MediaSessionCompat
        assertTrue(session.isActive)
        // PLAY (4), PAUSE (2) and FAST_FORWARD (64) add up to 70, and the check is exact, so
        // declaring one more action, such as STOP (1) for 71, fails it.
        assertEquals(
            PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_FAST_FORWARD,
            session.controller.playbackState.actions
        )

        // The click only has to finish the activity; destroy() then runs the rest of the
        // lifecycle, and only after that are the player and session checked.
        activity.findViewById<ImageView>(R.id.imageViewExit).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
        assertTrue(player.isReleased)
        assertFalse(session.isActive)
    }

    @Test
    fun firebaseMessagingLogsMessagesAndTokens() {
        val messaging = MyFirebaseMessaging()
        messaging.onNewToken("token-123")
        // An empty Bundle gives a message with no data, so for it only a log entry starting with
        // RemoteMessage's class name is required.
        messaging.onMessageReceived(RemoteMessage(Bundle()))
        val logged = ShadowLog.getLogs().map { it.msg }
        // The in check needs an entry equal to the token, not one that merely contains it.
        assertTrue("token-123" in logged)
        assertTrue(logged.any { it.startsWith(RemoteMessage::class.java.name) })
    }
}
