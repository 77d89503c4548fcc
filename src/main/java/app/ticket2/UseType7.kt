/*
 * Holds a use type's code and name; either may be null, as in UseType1.
 */
package app.ticket2

data class UseType7(
    val cd: Int?,
    val name: String?,
)
