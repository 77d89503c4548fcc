/*
 * Declares an empty interface with no methods, fields or constants.
 */
package app.mystation.ui2;

public interface MyStationMarker {
}
