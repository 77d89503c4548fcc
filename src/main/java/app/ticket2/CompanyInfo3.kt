/*
 * Holds a nullable company code, name and nickname, printed under the label Company1.
 */
package app.ticket2

data class CompanyInfo3(
	val cd: String?,
	val name: String?,
	val nickname: String?
) {
	override fun toString(): String = "Company1(cd=$cd, name=$name, nickname=$nickname)"
}
