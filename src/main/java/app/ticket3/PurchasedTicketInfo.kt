/*
 * Describes a purchased ticket: an optional code, name and image URL, lists of benefit texts and
 * ticket kinds, and an optional company. Equality compares all six values, with the lists compared
 * element by element in order.
 */
package app.ticket3

import app.model3.Company2

data class PurchasedTicketInfo(
    val ticketCd: Int?,
    val ticketName: String?,
    val imageUrl:String?,
    val benefitsText: List<*>,
    val ticketKindInfo: List<*>,
    val company: Company2?,
)
{
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is PurchasedTicketInfo) return false

        if(ticketCd != other.ticketCd) return false
        if(ticketName != other.ticketName) return false
        if(imageUrl != other.imageUrl) return false
        if(benefitsText != other.benefitsText) return false
        if(ticketKindInfo != other.ticketKindInfo) return false
        if(company != other.company) return false

        return true
    }
    override fun hashCode(): Int {
        // ticketCd is a nullable Int, so hashCode() resolves to Kotlin's Any?.hashCode() and gives
        // 0 for null; the same holds for ticketName, imageUrl and company. Example: a null code
        // and null name leave result at 31 * 0 + 0 = 0.
        var result = ticketCd.hashCode()

        result = 31 * result + ticketName.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + benefitsText.hashCode()
        result = 31 * result + ticketKindInfo.hashCode()
        result = 31 * result + company.hashCode()
        return result
    }
    override fun toString(): String {
        return "PurchasedTicketInfo(ticketCd=${ticketCd}, ticketName=${ticketName}, imageUrl=${imageUrl}, benefitsText=${benefitsText}, ticketKindInfo=${ticketKindInfo}, company=${company})"
    }

}
