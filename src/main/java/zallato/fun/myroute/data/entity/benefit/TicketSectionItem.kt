/*
 * Parcels one ticket of a benefit section by hand. writeToParcel writes every field in declaration
 * order, with list sizes ahead of their elements and a null marker ahead of each nullable
 * parcelable or Int, so the reader behind CREATOR can rebuild the ticket field by field.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable
import ticket.Company2
import ticket.ParcelCreator
import ticket.PurchaseButton
import ticket.TicketAmount
import ticket.TicketDetailAmount
import ticket.UseType2
import ticket.writeFlaggedInt
import ticket.writeFlaggedParcel

/** A ticket in a benefit section's list (the fields and their order are those that ParcelCreator(3) reads). */
data class TicketSectionItem(
    val cd: Int,
    val name: String?,
    val category: List<Int>,
    val purchaseButton: PurchaseButton?,
    val company: Company2?,
    val useType: List<UseType2?>,
    val amount: List<TicketAmount?>,
    val imageUrl: String?,
    val benefitsText: List<ReplaceInfo?>,
    val overview: List<ReplaceInfo?>,
    val benefitsDetail: List<ReplaceInfo?>,
    val ticketPrice: List<TicketDetailAmount?>,
    val expireDate: String?,
    val benefits: List<ReplaceInfo?>,
    val availableArea: ReplaceInfo?,
    val serviceDetail: ReplaceInfo?,
    val type: Int?,
    val typeDetail: Int?,
    val notice: List<ReplaceInfo?> = emptyList(),
    val isTopSection: Boolean = false,
    val amountDescription: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cd)
        dest.writeString(name)
        // category is written as its size followed by each Int. For example, [2, 5] goes out as 2,
        // 2, 5.
        dest.writeInt(category.size)
        category.forEach { dest.writeInt(it) }
        dest.writeFlaggedParcel(purchaseButton, flags)
        dest.writeFlaggedParcel(company, flags)
        // Lists of nullable parcelables go through writeFlaggedList, so a null element keeps its
        // place. For example, [a, null] writes 2, then a's marker 1 and a, then a lone 0.
        dest.writeFlaggedList(useType, flags)
        dest.writeFlaggedList(amount, flags)
        dest.writeString(imageUrl)
        dest.writeFlaggedList(benefitsText, flags)
        dest.writeFlaggedList(overview, flags)
        dest.writeFlaggedList(benefitsDetail, flags)
        dest.writeFlaggedList(ticketPrice, flags)
        dest.writeString(expireDate)
        dest.writeFlaggedList(benefits, flags)
        dest.writeFlaggedParcel(availableArea, flags)
        dest.writeFlaggedParcel(serviceDetail, flags)
        // type and typeDetail are nullable Ints, so they go through writeFlaggedInt instead of
        // writeInt.
        dest.writeFlaggedInt(type)
        dest.writeFlaggedInt(typeDetail)
        dest.writeFlaggedList(notice, flags)
        // The Boolean goes out as an Int: 1 for true, 0 for false.
        dest.writeInt(if (isTopSection) 1 else 0)
        dest.writeString(amountDescription)
    }

    /** The list's size, then each element behind its own 0 (null) or 1 marker. */
    private fun Parcel.writeFlaggedList(list: List<Parcelable?>, flags: Int) {
        writeInt(list.size)
        list.forEach { writeFlaggedParcel(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSectionItem> = ParcelCreator<TicketSectionItem>(3) as Parcelable.Creator<TicketSectionItem>
    }
}
