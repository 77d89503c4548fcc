/*
 * Pairs a nullable Int code with a nullable name; toString prints Use_type.
 */
package app.ticket2

data class UseType3(
    val cd: Int?,
    val name: String?
) {
    override fun toString(): String {
        return "Use_type(cd=$cd, name=$name)"
    }
}
