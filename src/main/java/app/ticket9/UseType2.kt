/*
 * Holds nullable cd and name and prints them under the Use_type label.
 */
package app.ticket9

data class UseType2(
    val cd: Int?,
    val name: String?
) {
    override fun toString(): String = "Use_type(cd=$cd, name=$name)"
}
