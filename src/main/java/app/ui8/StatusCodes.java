/*
 * Defines two integer status codes, STATUS_NONE and STATUS_UNKNOWN, both zero.
 */
package app.ui8;

public abstract class StatusCodes {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_UNKNOWN = 0;
}
