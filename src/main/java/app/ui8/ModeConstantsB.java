/*
 * A single int constant, VALUE_A, set to zero.
 */
package app.ui8;

public abstract class ModeConstantsB {
    public static final int VALUE_A = 0;
}
