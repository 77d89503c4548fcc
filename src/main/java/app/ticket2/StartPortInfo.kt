package app.ticket2

/**
 * Coordinates and distance are kept as nullable Strings, not numbers.
 * Coordinates and distance are nullable strings and must be parsed before any numeric use.
 */
data class StartPortInfo (

	val portId : String?,
	val name : String?,
	val lat : String?,
	val lng : String?,
	val address : String?,
	val distance : String?,
	val openingHours : String?,
	val url : String?,
	val available : String?
)
