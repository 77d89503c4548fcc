/*
 * Pairs a nullable use-type code with its nullable name.
 */
package app.ticket9

data class UseType3(
    val cd: Int?,
    val name: String?
) {
    override fun toString(): String = "Use_type(cd=$cd, name=$name)"
}
