/*
 * Wraps one CompanyFields value; its text form is labelled Company.
 */
package app.ticket9

import app.model.fields.CompanyFields

data class Company4(
	val companyFields: CompanyFields
) {
	override fun toString(): String = "Company(companyFields=$companyFields)"
}
