/*
 * Plays one video full screen: onCreate reads the "url_content" extra, builds a SimpleExoPlayer
 * attached to the layout's player view, prepares a progressive media source for that URI and
 * publishes an active media session advertising play, pause and fast-forward. The exit image
 * finishes the activity, and onDestroy then stops and releases the player before deactivating and
 * releasing the session.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obvivia.videoonstart.R

class ExoPlayerActivity : AppCompatActivity() {

    private var exoplayerView: SimpleExoPlayerView? = null
    private var exoplayer: SimpleExoPlayer? = null
    private var mediaSession: MediaSessionCompat? = null
    private var playbackStateBuilder: PlaybackStateCompat.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exo_player)
        exoplayerView = findViewById(R.id.simpleExoPlayerView)
        initializePlayer(intent.getStringExtra("url_content"))

        val exitExoplayer  = findViewById<ImageView>(R.id.imageViewExit)
        exitExoplayer .setOnClickListener {
            finish()
        }
    }

    private fun initializePlayer(url_content: String?) {
        // Default track selection; the player is shown through exoplayerView right after.
        exoplayer = ExoPlayerFactory.newSimpleInstance(baseContext, DefaultTrackSelector())
        exoplayerView?.player = exoplayer

        // The user agent combines the "Exo" name with app and library versions and is sent with
        // each HTTP request.
        val userAgent = Util.getUserAgent(baseContext, "Exo")
        val url = Uri.parse(url_content)

        // DefaultExtractorsFactory sniffs the container format from the stream; the two nulls give
        // no event handler or listener, so load errors are not reported here.
        val videoSource = ExtractorMediaSource(
            url,
            DefaultDataSourceFactory(baseContext, userAgent),
            DefaultExtractorsFactory(),
            null, null)
        // Prepare starts buffering only; playback waits until playWhenReady is set, for example
        // through the view's controls.
        exoplayer?.prepare(videoSource)

        mediaSession = MediaSessionCompat(baseContext, "ExoPlayer",
            ComponentName(baseContext, "Exo"), null)

        // The actions are bit flags OR-ed into one long mask.
        playbackStateBuilder = PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_FAST_FORWARD )

        mediaSession?.setPlaybackState(playbackStateBuilder?.build())
        mediaSession?.isActive = true
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        mediaSession?.isActive = false
        mediaSession?.release()
    }

    private fun releasePlayer() {
        // The field is cleared after release, so a second call does nothing.
        if (exoplayer != null) {
            exoplayer!!.stop()
            exoplayer!!.release()
            exoplayer = null
        }
    }
}
