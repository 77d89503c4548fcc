package app.collections2;

/**
 * Provides functionality to compute hash codes
 *
 * Mixes an object's hash code with multiplication by prime
 * constants and a rotation to produce a deterministic integer
 * hash code.
 */
public final class HashMix {
    /**
     * Computes a mixed hash code from the object's hashCode().
     *
     * @param obj Object whose hash code needs to be computed;
     *            null values are treated as zero.
     *
     * @return Integer hash code computed for input object,
     * derived from object's hash code by multiplying, rotating
     * left by 15 bits and multiplying again.
     */
    public static int hash(Object obj) {
        // A null object hashes to 0 here, and the mixing below keeps it 0.
        final var n = obj == null ? 0 : obj.hashCode();

        // The first product is cut to 32 bits. The mask then widens it unsigned before the second
        // multiply, and the final cast keeps the low 32 bits.
        return (int) ((Integer.rotateLeft((int) (n * 0xCC9E2D51L), 15) & 0xFFFFFFFFL) * 0x1B873593);
    }
}
