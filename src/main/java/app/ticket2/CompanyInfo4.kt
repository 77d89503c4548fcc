/*
 * Wraps only a company nickname, which may be null.
 */
package app.ticket2

data class CompanyInfo4(
    val nickname: String?,
)
