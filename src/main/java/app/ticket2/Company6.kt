/*
 * Holds a nullable company code, name and nickname, printed under the label Company.
 */
package app.ticket2

data class Company6(
	val cd: String?,
	val name: String?,
	val nickname: String?
) {
	override fun toString(): String = "Company(cd=$cd, name=$name, nickname=$nickname)"
}
