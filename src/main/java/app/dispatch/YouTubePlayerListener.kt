/*
 * Reacts to callbacks from the player of a YouTubePlayerView. When g runs, it builds a
 * PlayerStateHolder for the view and player, installs that holder's rootView as the custom player
 * UI, and posts a LoadVideoRunnable for videoId. The j method forwards errors to the base
 * listener.
 */
package app.dispatch

import com.google.firebase.perf.metrics.h_2
import player.model.PlayerError
import player.model.YouTubePlayer
import youtube.listener.AbstractYouTubePlayerListener
import rm.YouTubePlayerView
import rm.YouTubePlayerImpl
import rm.LoadVideoRunnable
import player.state.PlayerStateHolder

class YouTubePlayerListener(
    val view: YouTubePlayerView,
    val videoId: String
) : AbstractYouTubePlayerListener() {

    override fun g(
        youTubePlayer: YouTubePlayer
    ) {
        PlayerStateHolder(view, youTubePlayer).also {
            view.setCustomPlayerUi(it.rootView)
        }
        // The cast assumes the player given here is a YouTubePlayerImpl; any other implementation
        // throws ClassCastException.
        val player = youTubePlayer as YouTubePlayerImpl
        // Start playback of the video from the beginning on the player's handler
        player.i.post(LoadVideoRunnable(player, videoId, 0f, 0))
    }

    override fun j(
        youTubePlayer: YouTubePlayer,
        error: PlayerError
    ) {
        super.j(youTubePlayer, error)
        error.toString()
        h_2.D()
    }


}
