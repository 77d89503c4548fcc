/*
 * Immutable latitude and longitude pair with value-based equality, hashing and text.
 */
package app.ticket9;

public final class Location2 {
    public final double latitude;
    public final double longitude;

    public Location2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location2)) {
            return false;
        }
        Location2 location2 = (Location2) obj;
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, matching how
        // Double.hashCode treats them.
        if (Double.compare(this.latitude, location2.latitude) == 0 && Double.compare(this.longitude, location2.longitude) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Latitude is weighted by 31 before longitude is added, so swapping the two values usually
        // changes the hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    public final String toString() {
        return "Location(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
