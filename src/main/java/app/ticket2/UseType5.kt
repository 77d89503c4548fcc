/*
 * Holds a use type's optional code and name, printed as Use_type.
 */
package app.ticket2

data class UseType5(
    val cd: Int?,
    val name: String?
) {
    override fun toString(): String = "Use_type(cd=$cd, name=$name)"
}
