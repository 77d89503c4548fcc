/*
 * Identifies a company by code, name and nickname, each of which may be null.
 */
package app.model3

data class Company(
    val cd: String?,
    val name: String?,
    val nickname: String?,
)
