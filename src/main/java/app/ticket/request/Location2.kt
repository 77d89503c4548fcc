/*
 * Holds a latitude and longitude, both always present, plus a radius fixed as absent, and compares
 * and hashes all three.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class Location2(
	val latitude: com.apollographql.apollo3.api.Optional.Present<Double?>,
	val longitude: com.apollographql.apollo3.api.Optional.Present<Double?>

) {
	/**
	 * Not set through the constructor; each instance holds the same Optional.Absent object.
	 */
	val radius = Optional.Absent

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Location2) return false

		if (latitude != other.latitude) return false
		if (longitude != other.longitude) return false
		if (radius != other.radius) return false

		return true
	}

	override fun hashCode(): Int {
		// Latitude hash first, then longitude and radius folded in as 31 * result + hash.
		var result = latitude?.hashCode() ?: 0
		result = 31 * result + (longitude?.hashCode() ?: 0)
		result = 31 * result + (radius?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Location(latitude=$latitude, longitude=$longitude, radius=$radius)"
	}
}
