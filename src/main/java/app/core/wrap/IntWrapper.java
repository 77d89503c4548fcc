/*
 * Holds one int fixed at construction.
 */
package app.core.wrap;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
