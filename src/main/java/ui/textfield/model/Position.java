/*
 * Wraps one int index in a final field, with no range check.
 */
package ui.textfield.model;

public final class Position {
    public final int index;

    public Position(int i) {
        this.index = i;
    }
}
