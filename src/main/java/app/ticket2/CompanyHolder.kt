/*
 * Wraps one CompanyFields value; toString prints it under the label Company1.
 */
package app.ticket2

import app.common.CompanyFields

data class CompanyHolder(
    val companyFields: CompanyFields
) {
    override fun toString(): String = "Company1(companyFields=$companyFields)"
}
