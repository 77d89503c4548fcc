/*
 * Holds one spot: a required name plus an optional image URL, address, GeoPoint location and
 * distance text. Equality and hash cover all five fields.
 */
package app.ticket9

class SpotItem(
    val name: String,
    val imageUrl: String?,
    val address: String?,
    val location: GeoPoint?,
    val distance: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotItem) return false

        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (address != other.address) return false
        // Location compares through GeoPoint's equals. Distance is a String, so it matches only on
        // identical text, not on numeric value.
        if (location != other.location) return false
        if (distance != other.distance) return false

        return true
    }

    /**
     * Only name is required, so it seeds the hash, and each absent optional field adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Spot_list(name=$name, " +
            "image_url=$imageUrl, " +
            "address=$address, " +
            "location=$location, " +
            "distance=$distance)"
}
