/*
 * Gives BizCompanyInfo value equality over its two nullable fields, with a hash code that agrees
 * with that equality.
 */
package app.banner

/**
 * A business company's code [bizCompanyCd] and display name [bizName].
 */
class BizCompanyInfo(
    val bizCompanyCd: String?,
    val bizName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BizCompanyInfo) return false

        if (bizCompanyCd != other.bizCompanyCd) return false
        if (bizName != other.bizName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so two instances with both fields null are equal and both hash
        // to 0.
        var result = bizCompanyCd?.hashCode() ?: 0
        result = 31 * result + (bizName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BizCompanyInfo(bizCompanyCd=$bizCompanyCd, bizName=$bizName)"
    }
}
