/*
 * Video quality levels from SMALL up to HIGH_RES, bracketed by UNKNOWN and DEFAULT.
 */
package player.model;

public enum VideoQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT
}
