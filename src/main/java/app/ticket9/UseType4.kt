/*
 * Pairs a nullable integer code with a nullable name.
 */
package app.ticket9

data class UseType4(
        val cd: Int?,
        val name: String?,
)
