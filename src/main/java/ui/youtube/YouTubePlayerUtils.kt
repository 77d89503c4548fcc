/*
 * Shows a YouTube video for the current UI state inside a Scaffold with a top bar, and decodes
 * Parcel-based objects from bytes. The composable builds one player view for each video id, loads
 * the video once the player is ready, and passes full-screen changes on to the caller. The view is
 * released when it leaves composition or is replaced by a view for another id. In preview mode no
 * view is created. The Parcel helper fills a pooled Parcel from a byte array, rewinds it, lets a
 * creator read it, and then recycles it.
 */
package ui.youtube

import android.os.Parcel
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import app.dispatch.YouTubeUiState
import app.shared.screenBackground
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import youtube.listener.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun YouTubePlayerScreen(
    uiState: YouTubeUiState,
    onYouTubePlayerEnterFullScreen: () -> Unit,
    onYouTubePlayerExitFullScreen: () -> Unit,
    onLeftButtonClick: () -> Unit,
    onClickPictureInPicture: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val youtubeId = uiState.youtubeId
    // The player view is not created in inspection mode (previews).
    val playerView: YouTubePlayerView? =
        if (!LocalInspectionMode.current) {
            val context = LocalContext.current
            // Keyed on the id, so a new view is built only when the id changes. A null id gives no
            // view. The callbacks captured here are those from the composition that built the
            // view.
            remember(youtubeId) {
                youtubeId?.let { videoId ->
                    YouTubePlayerView(context).apply {
                        // Automatic initialization is turned off because initialize is called
                        // below with custom options.
                        this.enableAutomaticInitialization = false
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val listener = object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                // Playback starts at 0 seconds once the player is ready.
                                youTubePlayer.loadVideo(videoId, 0f)
                            }
                        }
                        val fullScreenListener =
                            object : YouTubePlayerFullScreenListener {
                                override fun onYouTubePlayerEnterFullScreen() {
                                    onYouTubePlayerEnterFullScreen.invoke()
                                }

                                override fun onYouTubePlayerExitFullScreen() {
                                    onYouTubePlayerExitFullScreen.invoke()
                                }
                            }

                        this.addFullScreenListener(fullScreenListener)
                        val playerOptions =
                            IFramePlayerOptions.Builder()
                                .controls(0)
                                .build()
                        initialize(
                            listener,
                            true,
                            playerOptions
                        )
                    }
                }
            }
        } else {
            null
        }

    // Keyed on the view, so replacing it for a new id releases the old one, and leaving
    // composition releases the current one.
    DisposableEffect(playerView) {
        onDispose {
            playerView?.release()
        }
    }

    Scaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        topBar = {
            YouTubeTopBar(
                uiState = uiState,
                onLeftButtonClick = onLeftButtonClick,
                onClickPictureInPicture = onClickPictureInPicture
            )
        },
        backgroundColor = MaterialTheme.colors.screenBackground,
    ) { innerPadding ->
        if (playerView != null) {
            // AndroidView runs its factory only once, so the key forces a fresh AndroidView when a
            // different view is supplied.
            key(playerView) {
                AndroidView(
                    factory = { playerView },
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }
    }
}

/**
 * The whole array is read, and the parcel is recycled even if creator throws. The result must not
 * keep a reference to the parcel.
 */
fun <T> unmarshallParcel(bytes: ByteArray, creator: (Parcel) -> T): T {
    val parcel: Parcel = Parcel.obtain()
    try {
        parcel.unmarshall(bytes, 0, bytes.size)
        // After unmarshall the data position is at the end, so it is reset to 0 before creator
        // reads.
        parcel.setDataPosition(0)
        return creator(parcel)
    } finally {
        parcel.recycle()
    }
}
