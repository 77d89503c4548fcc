package app.ticket9

import app.model.fields.CompanyFields

/**
 * Wraps only the shared company fields, with nothing else added.
 */
data class Company6(
    val companyFields: CompanyFields,
) {
    // Uses the schema's type name.
    override fun toString(): String = "Company(companyFields=$companyFields)"
}
