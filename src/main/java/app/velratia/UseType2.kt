/*
 * A use type code and name, both nullable, printed under the label Use_type.
 */
package app.velratia

data class UseType2(
    val cd: Int?,
    val name: String?,
) {
    override fun toString(): String = "Use_type(cd=$cd, name=$name)"
}
