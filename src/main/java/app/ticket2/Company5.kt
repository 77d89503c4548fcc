/*
 * Holds a nullable company code, name and nickname, printed under a Company label.
 */
package app.ticket2

data class Company5(
    val cd: String?,
    val name: String?,
    val nickname: String?
) {
    override fun toString(): String {
        return "Company(cd=$cd, name=$name, nickname=$nickname)"
    }
}
