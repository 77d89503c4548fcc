/*
 * Declares a size plus two long-to-long range mappings, one forward and one backward.
 */
package app.adapters;

public interface OffsetMapping {
    int size();

    long mapForward(long range);

    long mapBackward(long range);
}
