/*
 * Marker interface with no methods that extends Cloneable, so implementers opt into Object.clone.
 */
package net.obderia;

public interface Duplicable extends Cloneable {
}
