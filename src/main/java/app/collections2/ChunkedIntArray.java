package app.collections2;

import java.util.ArrayList;

/**
 * Represents a chunked integer array
 *
 * Class represents array of integers split across multiple fixed-size chunks
 * of 768 elements, providing transparent indexing into the chunked data.
 */
public final class ChunkedIntArray {
    /**
     * List of int arrays, each representing a chunk of the
     * overall data.
     */
    public ArrayList chunks;

    /**
     * Retrieves integer value from chunked array at specified index.
     *
     * @param index Position within chunked array from
     *              which to retrieve corresponding integer value.
     *
     * @return Integer value at specified location, found in chunk
     * index / 768 at offset index % 768.
     */
    public final int get(int index) {
        // The chunk is index / 768 and the offset is index % 768. For example, 1540 reads chunk 2
        // at offset 4. Each chunk must be an int[] of at least 768 elements. A negative index
        // gives a negative offset and throws.
        return ((int[]) chunks.get(index / 768))[index % 768];
    }

    /**
     * Updates value at specified index within chunked array.
     *
     * @param index Position within chunked array where
     *              value will be set; the chunk is index / 768
     *              and the offset within it index % 768.
     *
     * @param value New integer value stored in specified
     *              position; directly modifies corresponding
     *              element of the chunk in the list.
     */
    public final void set(int index, int value) {
        ((int[]) chunks.get(index / 768))[index % 768] = value;
    }
}
