/*
 * Immutable value holding a link's id, name, transport type and optional colour and icon.
 */
package app.route.model

data class Link(
		val id: String,
		val name: String,
		val color: String?,
		val trsType: String,
		val linkIconFileName: String?
)
