/*
 * Wraps a CompanyFields value and keeps the data class's generated equals, hashCode and toString.
 */
package app.ticket9

import app.model.fields.CompanyFields

data class Company2(
    val companyFields: CompanyFields
)
