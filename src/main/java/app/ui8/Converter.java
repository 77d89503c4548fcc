/*
 * Single-method contract turning one object into another through transform.
 */
package app.ui8;

public interface Converter {
    Object transform(Object obj);
}
