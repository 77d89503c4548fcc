/*
 * Has the same nullable code, name and nickname fields as Company3 and Company9.
 */
package app.ticket2

data class Company7(
    val cd: String?,
    val name: String?,
    val nickname: String?,
)
