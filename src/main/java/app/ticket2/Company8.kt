/*
 * Holds a company code, name and nickname under longer field names; all are nullable.
 */
package app.ticket2

data class Company8(
    val companyCode: String?,
    val companyName: String?,
    val nickname: String?,
)
