/*
 * Two shared integer constants for mode and flags, both zero.
 */
package app.ui8;

public abstract class ResultCodes {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_FLAGS = 0;
}
