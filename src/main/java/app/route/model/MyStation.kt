/*
 * Immutable saved-station entry: node, link, direction, optional destination, transport type,
 * display number.
 */
package app.route.model

data class MyStation(
		val id: Int,
		val nodeId: String,
		val nodeName: String,
		val linkId: String,
		val linkName: String,
		val direction: String,
		val destination: String?,
		val trsType: String,
		val displayNo: Int)
