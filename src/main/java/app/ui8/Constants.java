/*
 * Holds one integer constant, DEFAULT_VALUE, which is zero.
 */
package app.ui8;

public abstract class Constants {
    public static final int DEFAULT_VALUE = 0;
}
