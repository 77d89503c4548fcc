/*
 * Immutable holder for a single int code; equality, hashing and text all derive from that code
 * alone, so equal codes are interchangeable as map or set keys.
 */
package app.ticket9;

import app.compose.search.GeneralUtils;

public final class Category3 {
    public final int cd;

    public Category3(int cd) {
        this.cd = cd;
    }

    public final boolean equals(Object obj) {
        // Same-instance shortcut; null falls through to the instanceof check below and returns
        // false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category3)) {
            return false;
        }
        if (this.cd == ((Category3) obj).cd) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.cd);
    }

    public final String toString() {
        return GeneralUtils.concatWithInt(this.cd, "Category(cd=", ")");
    }
}
