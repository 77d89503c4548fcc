/*
 * Empty OGP state holding one trySave flag. Equality, hash code and text all depend on that flag
 * alone, so OgpEmpty(true) equals any other OgpEmpty(true) and never equals OgpEmpty(false).
 */
package app.coroutines;

public final class OgpEmpty extends OgpState {
    public final boolean trySave;

    public OgpEmpty(boolean trySave) {
        this.trySave = trySave;
    }

    public String toString() {
        return "OgpEmpty(trySave=" + this.trySave + ')';
    }

    public int hashCode() {
        return Boolean.hashCode(this.trySave);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OgpEmpty)) {
            return false;
        }
        if (this.trySave != ((OgpEmpty) obj).trySave) {
            return false;
        }
        return true;
    }
}
