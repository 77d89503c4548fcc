/*
 * Holds a company's code, name and nickname, each possibly null.
 */
package app.ticket2

data class Company3(
    val cd: String?,
    val name: String?,
    val nickname: String?,
)
