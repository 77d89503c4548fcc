/*
 * Holds two int constants, FIRST_ERROR and LAST_ERROR, both equal to 0.
 */
package app.ui8;

public abstract class ErrorCodes2 {
    public static final int FIRST_ERROR = 0;
    public static final int LAST_ERROR = 0;
}
