/*
 * Holds a single int constant, ZERO, equal to 0.
 */
package app.ui8;

public abstract class IntConstants {
    public static final int ZERO = 0;
}
