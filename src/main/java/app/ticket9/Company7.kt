/*
 * Carries a code, name and nickname as strings, each of which may be null.
 */
package app.ticket9

data class Company7(
        val cd: String?,
        val name: String?,
        val nickname: String?,
)
