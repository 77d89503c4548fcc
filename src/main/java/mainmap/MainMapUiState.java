/*
 * An immutable main-map screen state holding one flag: whether a full-screen loading indicator
 * shows. Equality, hash and text form all derive from that flag.
 */
package mainmap;

public final class MainMapUiState {
    public final boolean isFullScreenLoading;

    public MainMapUiState(boolean isFullScreenLoading) {
        this.isFullScreenLoading = isFullScreenLoading;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainMapUiState)) {
            return false;
        }
        return this.isFullScreenLoading == ((MainMapUiState) obj).isFullScreenLoading;
    }

    /**
     * Two instances collide in hashed collections exactly when their flags match.
     */
    public int hashCode() {
        return Boolean.hashCode(this.isFullScreenLoading);
    }

    public String toString() {
        return "MainMapUiState(isFullScreenLoading=" + this.isFullScreenLoading + ")";
    }
}
