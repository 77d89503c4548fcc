/*
 * Holds a company's code, name and nickname, each of them nullable.
 */
package app.ticket2

data class Company1(
    val cd: String?,
    val name: String?,
    val nickname: String?
)
