/*
 * Holds two public int constants, CODE_A and CODE_B, with equal values.
 */
package app.ui8;

public abstract class Codes1 {
    public static final int CODE_A = 0x00000000;
    public static final int CODE_B = 0x00000000;
}
