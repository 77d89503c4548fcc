/*
 * Holds a use type's code and name; either may be null.
 */
package app.ticket2

data class UseType1(
    val cd: Int?,
    val name: String?,
)
