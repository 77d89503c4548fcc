/*
 * Data holder wrapping one non-null CompanyFields value, with no other fields.
 */
package app.ticket2

import app.common.CompanyFields

data class Company2(
    val companyFields: CompanyFields,
)
