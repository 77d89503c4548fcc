/*
 * Wraps one CompanyFields value, printed under the label Company.
 */
package app.ticket9

import app.model.fields.CompanyFields

data class Company8(
    val companyFields: CompanyFields
) {
    override fun toString(): String = "Company(companyFields=$companyFields)"
}
