/*
 * Wraps one required CompanyFields value; equality compares only that value.
 */
package app.ticket2

import app.common.CompanyFields

data class CompanyInfo(
    val companyFields: CompanyFields
)
