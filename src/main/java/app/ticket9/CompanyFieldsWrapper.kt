/*
 * Wraps one CompanyFields value and delegates equals and hashCode to it. toString prints the
 * Company1 prefix, the same prefix CompanyInfo uses, so a log line alone does not tell the two
 * apart.
 */
package app.ticket9

import app.model.fields.CompanyFields

class CompanyFieldsWrapper(val companyFields: CompanyFields) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyFieldsWrapper) return false

        if (companyFields != other.companyFields) return false

        return true
    }

    override fun hashCode(): Int = companyFields.hashCode()

    override fun toString(): String = "Company1(companyFields=$companyFields)"
}
