/*
 * Error state with no fields, so any two instances compare equal, and both its hash code and its
 * text report the fixed limit 4096.
 */
package app.coroutines;

public final class ExceedLimitError extends ErrorState {

    public String toString() {
        return "ExceedLimitError(limit=4096)";
    }

    public int hashCode() {
        return Integer.hashCode(4096);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceedLimitError)) {
            return false;
        }
        return true;
    }
}
