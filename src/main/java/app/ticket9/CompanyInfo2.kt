/*
 * Same shape as CompanyDetail: one CompanyFields value, printed under the Company label.
 */
package app.ticket9

import app.model.fields.CompanyFields

public data class CompanyInfo2(
    val companyFields: CompanyFields,
) {
    override fun toString(): String = "Company(companyFields=$companyFields)"
}
