/*
 * Two int constants, VALUE_A and VALUE_B, both set to zero.
 */
package app.ui8;

public abstract class ModeConstantsC {
    public static final int VALUE_A = 0;
    public static final int VALUE_B = 0;
}
