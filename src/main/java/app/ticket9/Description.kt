/*
 * Immutable title and message pair with an optional caution text.
 */
package app.ticket9

data class Description(
	val title: String,
	val message: String,
	val caution: String?
)
