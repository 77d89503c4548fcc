/*
 * Mutable holder of one int count; equality, hash code and text depend only on count. Changing
 * count while the object sits in a hash set or map changes its hash and can lose it there.
 */
package counter;

public final class DeltaCounter {
    public String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }

    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        if (this.count != ((DeltaCounter) obj).count) {
            return false;
        }
        return true;
    }

    public int count;
}
