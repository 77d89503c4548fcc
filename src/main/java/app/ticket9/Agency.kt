/*
 * Immutable agency record whose code, name and nickname may each be null.
 */
package app.ticket9

data class Agency(
	val cd: String?,
	val name: String?,
	val nickname: String?
)
