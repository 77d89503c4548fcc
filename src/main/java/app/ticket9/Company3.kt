/*
 * Wraps a CompanyFields value, and unlike Company2 its toString prints the label Company.
 */
package app.ticket9

import app.model.fields.CompanyFields

data class Company3(
    val companyFields: CompanyFields
) {
    override fun toString(): String =
        "Company(companyFields=$companyFields)"
}
