/*
 * Same fields and toString output as UseType3, but a separate type.
 */
package app.ticket2

data class UseTypeSummary(
    val cd: Int?,
    val name: String?
) {
    override fun toString(): String {
        return "Use_type(cd=$cd, name=$name)"
    }
}
