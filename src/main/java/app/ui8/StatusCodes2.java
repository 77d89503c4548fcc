/*
 * Holds two status constants, ERROR_STATUS and OK_STATUS, both equal to 0.
 */
package app.ui8;

public abstract class StatusCodes2 {
    public static final int ERROR_STATUS = 0;
    public static final int OK_STATUS = 0;
}
