/*
 * Gives empty bodies to the MapOverlayListener callbacks shown here, so a subclass overrides only
 * the ones it needs. onShow, setStyle, setLabel, setTitle and setOpacity stay open, while onHide,
 * setBounds, setTilt, setIcon and setRotation are final and always do nothing in subclasses.
 */
package youtube.listener

import player.model.PlaybackRate
import player.model.PlayerError
import player.model.PlayerState
import player.model.VideoQuality
import player.model.YouTubePlayer

abstract class AbstractYouTubePlayerListener : MapOverlayListener {

    override fun onShow(youTubePlayer: YouTubePlayer) {
    }

    /**
     * Final, so no subclass can react to this callback.
     */
    final override fun onHide(youTubePlayer: YouTubePlayer) {
    }


    final override fun setBounds(
        youTubePlayer: YouTubePlayer,
        playbackQuality: VideoQuality
    ) {
    }


    /**
     * Open; a subclass overrides this to handle the PlayerError it receives.
     */
    override fun setStyle(
        youTubePlayer: YouTubePlayer,
        error: PlayerError
    ) {
    }

    final override fun setTilt(youTubePlayer: YouTubePlayer, tilt: Float) {
    }

    final override fun setIcon(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {
    }

    final override fun setRotation(youTubePlayer: YouTubePlayer, rotation: Float) {
    }

    override fun setLabel(youTubePlayer: YouTubePlayer, state: PlayerState) {
    }

    override fun setTitle(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun setOpacity(youTubePlayer: YouTubePlayer, opacity: Float) {
    }

}
