/*
 * Wraps one CompanyFields value; toString labels it Company, not CompanyDetail.
 */
package app.ticket9

import app.model.fields.CompanyFields

public data class CompanyDetail(
    val companyFields: CompanyFields,
) {
    override fun toString(): String = "Company(companyFields=$companyFields)"
}
