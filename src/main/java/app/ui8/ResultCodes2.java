/*
 * Holds two mode constants, DEFAULT_MODE and NONE_MODE, both equal to 0.
 */
package app.ui8;

public abstract class ResultCodes2 {
    public static final int DEFAULT_MODE = 0;
    public static final int NONE_MODE = 0;
}
