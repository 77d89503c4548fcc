/*
 * Pairs a latitude and a longitude, each a Present optional string that may itself hold null, as a
 * value object compared and hashed on both.
 */
package velratia

import com.apollographql.apollo3.api.Optional

class LatLng2(
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLng2) return false

        if (lat != other.lat) return false
        if (lng != other.lng) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lng.hashCode()
        return result
    }

    override fun toString(): String {
        return "LatLng(lat=$lat, lng=$lng)"
    }
}
