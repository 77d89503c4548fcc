/*
 * An immutable value pairing a station id with a bus-location flag. Equality, hashing and the text
 * form all come from these two fields.
 */
package app.route.model;

public final class BusLocationInfo {
    public final boolean busLocation;
    public final int stationId;

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise both fields must match.
        if (this != other) {
            if (!(other instanceof BusLocationInfo)) return false;
            BusLocationInfo info = (BusLocationInfo) other;
            if (this.stationId != info.stationId || this.busLocation != info.busLocation) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: stationId 5 and busLocation true give 5 * 31 = 155, plus 1231 for true, which
        // is 1386.
        return Boolean.hashCode(this.busLocation) + (Integer.hashCode(this.stationId) * 31);
    }

    @Override
    public final String toString() {
        return "BusLocationInfo(stationId=" + this.stationId + ", busLocation=" + this.busLocation + ")";
    }

    public BusLocationInfo(int stationId, boolean busLocation) {
        this.stationId = stationId;
        this.busLocation = busLocation;
    }
}
