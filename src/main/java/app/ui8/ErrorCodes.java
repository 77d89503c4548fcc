/*
 * Defines two integer codes, CODE_NONE and CODE_UNKNOWN, both zero.
 */
package app.ui8;

public abstract class ErrorCodes {
    public static final int CODE_NONE = 0;
    public static final int CODE_UNKNOWN = 0;
}
