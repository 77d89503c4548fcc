/*
 * Playback states of a video player, from unstarted through playing and paused to ended or cued.
 */
package player.model;

public enum PlayerState {
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED
}
