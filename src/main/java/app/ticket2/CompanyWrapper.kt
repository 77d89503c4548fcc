/*
 * Wraps one non-null CompanyFields value, and toString labels it Company1.
 */
package app.ticket2

import app.common.CompanyFields

data class CompanyWrapper(
    val companyFields: CompanyFields,
) {
    override fun toString(): String = "Company1(companyFields=$companyFields)"
}
