package app.ticket2

/**
 * Coordinates and distance are kept as nullable Strings, not numbers.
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
