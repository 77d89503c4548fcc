/*
 * Wraps only a company name, which may be null.
 */
package app.ticket2

data class CompanyInfo5(
    val name: String?,
)
