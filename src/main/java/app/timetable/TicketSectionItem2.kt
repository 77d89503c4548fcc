/*
 * Models one ticket entry in a section: its code, name, categories, purchase button, company,
 * pricing and benefit lists, image, expiry, area and service details, type codes and notices.
 * Equality and hashing cover every constructor field plus isTopSection, so two items are equal
 * only when all of these match, with list fields compared element by element.
 */
package app.timetable

import app.model3.Button2
import app.model3.Company2
import app.model3.ReplaceInfo2

/**
 * Only notice has a default, so callers may omit it, and an omitted notice equals one passed as an
 * empty list.
 */
class TicketSectionItem2(
    val cd: Int,
    val name: String?,
    val category: ArrayList<Any?>,
    val purchaseButton: Button2?,
    val company: Company2?,
    val useType: List<Any?>,
    val amount: List<Any?>,
    val imageUrl: String?,
    val benefitsText: List<Any?>,
    val overview: List<Any?>,
    val benefitsDetail: List<Any?>,
    val ticketPrice: List<Any?>,
    val expireDate: String?,
    val benefits: List<Any?>,
    val availableArea: ReplaceInfo2?,
    val serviceDetail: ReplaceInfo2?,
    val type: Int?,
    val typeDetail: Int?,
    val notice: List<Any?> = emptyList(),
    val amountDescription: String?,
) {
    /**
     * It is set in the body rather than the constructor and declared val, so it is false for every
     * instance and never makes two items unequal.
     */
    val isTopSection: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSectionItem2) return false

        // cd is checked first, so items with different codes fail fast before any list comparison
        // runs.
        if (cd != other.cd) return false
        if (name != other.name) return false
        // category is an ArrayList whose equals compares elements in order, so the same categories
        // in another order make items unequal.
        if (category != other.category) return false
        if (purchaseButton != other.purchaseButton) return false
        if (company != other.company) return false
        if (useType != other.useType) return false
        if (amount != other.amount) return false
        if (imageUrl != other.imageUrl) return false
        if (benefitsText != other.benefitsText) return false
        if (overview != other.overview) return false
        if (benefitsDetail != other.benefitsDetail) return false
        if (ticketPrice != other.ticketPrice) return false
        if (expireDate != other.expireDate) return false
        if (benefits != other.benefits) return false
        if (availableArea != other.availableArea) return false
        if (serviceDetail != other.serviceDetail) return false
        if (type != other.type) return false
        if (typeDetail != other.typeDetail) return false
        if (notice != other.notice) return false
        if (isTopSection != other.isTopSection) return false
        if (amountDescription != other.amountDescription) return false

        return true
    }

    /**
     * Each field is folded in as 31 * result + its hash, in the same order equals checks them,
     * with 0 for any null nullable field.
     */
    override fun hashCode(): Int {
        var result = cd.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + (purchaseButton?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + useType.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + benefitsText.hashCode()
        result = 31 * result + overview.hashCode()
        result = 31 * result + benefitsDetail.hashCode()
        result = 31 * result + ticketPrice.hashCode()
        result = 31 * result + (expireDate?.hashCode() ?: 0)
        result = 31 * result + benefits.hashCode()
        result = 31 * result + (availableArea?.hashCode() ?: 0)
        result = 31 * result + (serviceDetail?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (typeDetail?.hashCode() ?: 0)
        result = 31 * result + notice.hashCode()
        // isTopSection is always false, so this step adds the same Boolean hash to every item
        // alike.
        result = 31 * result + isTopSection.hashCode()
        result = 31 * result + (amountDescription?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints each field by name in equality order, and nested objects appear through their own
     * toString.
     */
    override fun toString(): String {
        return "TicketSectionItem(" + "cd=" + cd + ", " + "name=" + name + ", " + "category=" + category + ", " + "purchaseButton=" + purchaseButton + ", " + "company=" + company + ", " + "useType=" + useType + ", " + "amount=" + amount + ", " + "imageUrl=" + imageUrl + ", " + "benefitsText=" + benefitsText + ", " + "overview=" + overview + ", " + "benefitsDetail=" + benefitsDetail + ", " + "ticketPrice=" + ticketPrice + ", " + "expireDate=" + expireDate + ", " + "benefits=" + benefits + ", " + "availableArea=" + availableArea + ", " + "serviceDetail=" + serviceDetail + ", " + "type=" + type + ", " + "typeDetail=" + typeDetail + ", " + "notice=" + notice + ", " + "isTopSection=" + isTopSection + ", " + "amountDescription=" + amountDescription + ")"
    }
}
