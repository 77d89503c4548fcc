/*
 * Wraps a single non-null CompanyFields value.
 */
package app.ticket2

import app.common.CompanyFields

data class Company10(
    val companyFields: CompanyFields,
) {
    /**
     * Prints as Company, without the 10 suffix.
     */
    override fun toString(): String = "Company(companyFields=$companyFields)"
}
