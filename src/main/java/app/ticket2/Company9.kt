/*
 * Holds a company code, name and nickname, all nullable, as in Company3.
 */
package app.ticket2

data class Company9(
    val cd: String?,
    val name: String?,
    val nickname: String?,
)
