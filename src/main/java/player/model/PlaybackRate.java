/*
 * Playback speeds from 0.25x to 2x, plus UNKNOWN, in ascending order of speed.
 */
package player.model;

public enum PlaybackRate {
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_1,
    RATE_1_5,
    RATE_2
}
