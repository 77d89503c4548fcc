/*
 * Mirrors UseType3's fields and label; instances never equal UseType3 ones.
 */
package app.ticket9

data class UseTypeSummary2 (
    val cd: Int?,
    val name: String?
) {
    override fun toString(): String = "Use_type(cd=$cd, name=$name)"
}
