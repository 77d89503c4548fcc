/*
 * Three integer encoding choices; every registrar shown here passes DEFAULT.
 */
package app.ui8;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
