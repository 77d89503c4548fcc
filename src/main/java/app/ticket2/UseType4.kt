/*
 * Holds a use type code, named codeId, and a name; both are nullable.
 */
package app.ticket2

data class UseType4(
    val codeId: Int?,
    val name: String?,
)
