package app.dispatch

import android.content.Context
import rm.YouTubePlayerView

/**
 * Mode 0 supplies the player view for a given context; any other mode releases the player.
 */
class PlayerCallback(val player: YouTubePlayerView, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each cast only checks the argument's type; a wrong type throws ClassCastException before
        // release runs.
        return when (mode) {
            0 -> {
                p1 as Context
                player
            }
            else -> {
                p1 as YouTubePlayerView
                player.release()
                Unit
            }
        }
    }
}
