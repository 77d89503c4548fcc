/*
 * Declares ten callbacks, each receiving the YouTubePlayer that raised it. Three also take a
 * float, and the others take a playback rate, player state, title string, video quality or player
 * error. An implementing class must provide all ten.
 */
package youtube.listener;

import player.model.PlaybackRate;
import player.model.PlayerError;
import player.model.PlayerState;
import player.model.VideoQuality;
import player.model.YouTubePlayer;

public interface MapOverlayListener {
    void onRotation(YouTubePlayer player, float value);

    void onTilt(YouTubePlayer player, float value);

    void onIcon(YouTubePlayer player, PlaybackRate rate);

    void onLabel(YouTubePlayer player, PlayerState state);

    void onTitle(YouTubePlayer player, String title);

    void onOpacity(YouTubePlayer player, float value);

    /**
     * This callback and onPlayerEvent carry nothing beyond the player itself.
     */
    void onVisible(YouTubePlayer player);

    void onPlayerEvent(YouTubePlayer player);

    void onBounds(YouTubePlayer player, VideoQuality quality);

    void onStyle(YouTubePlayer player, PlayerError error);
}
