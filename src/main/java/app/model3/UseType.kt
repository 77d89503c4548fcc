/*
 * Pairs a use type code with its name, both nullable.
 */
package app.model3

data class UseType(
    val cd: Int?,
    val name: String?,
)
