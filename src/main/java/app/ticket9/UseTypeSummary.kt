/*
 * Prints under the same Use_type label as UseType2, so logs cannot tell the two apart.
 */
package app.ticket9

data class UseTypeSummary(
    val cd: Int?,
    val name: String?
) {
    override fun toString(): String = "Use_type(cd=$cd, name=$name)"
}
