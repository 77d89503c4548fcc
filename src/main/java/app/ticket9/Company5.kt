/*
 * Holds one CompanyFields value and prints it under the label Company.
 */
package app.ticket9

import app.model.fields.CompanyFields

data class Company5(val companyFields: CompanyFields) {
   override fun toString(): String = "Company(companyFields=$companyFields)"
}
