/*
 * Models one ticket browse-history entry and writes it to a Parcel; the field order in
 * writeToParcel is the format the delegated creator must read back. Nullable nested objects get an
 * int marker, 0 for absent or 1 for present, before their payload, and each list is written as a
 * size followed by a marker and payload for every element.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import ticket.Company2
import ticket.TicketAmount2
import ticket.TicketCategory2
import ticket.UseType2
import util.ParcelUtils

data class BrowseTicketHistory(
    val cd: Int,
    val name: String? = "",
    val type: Int,
    val category: TicketCategory2? = null,
    val company: Company2? = null,
    val useType: List<UseType2> = emptyList(),
    val amount: List<TicketAmount2> = emptyList(),
    val imageUrl: String? = "",
    val benefitsText: List<ReplaceInfo> = emptyList()
) : Parcelable {
    /**
     * Reading is delegated to ParcelCreator, so its reads must mirror the write order below.
     */
    companion object CREATOR :
        Parcelable.Creator<BrowseTicketHistory> by ParcelCreator(18)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cd)
        dest.writeString(name)
        dest.writeInt(type)
        // For example, a null category writes only 0, while a present one writes 1 and then its
        // own fields.
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            company.writeToParcel(dest, flags)
        }
        // Each helper call writes the list size before the elements are iterated
        for (elem in ParcelUtils.writeSizeAndIterate(useType, dest) as Iterator<UseType2?>) {
            if (elem == null) dest.writeInt(0) else {
                dest.writeInt(1)
                elem.writeToParcel(dest, flags)
            }
        }
        for (elem in ParcelUtils.writeSizeAndIterate(amount, dest) as Iterator<TicketAmount2?>) {
            if (elem == null) dest.writeInt(0) else {
                dest.writeInt(1)
                elem.writeToParcel(dest, flags)
            }
        }
        // imageUrl sits between the amount and benefit lists, so moving it shifts every later
        // read.
        dest.writeString(imageUrl)
        for (elem in ParcelUtils.writeSizeAndIterate(benefitsText, dest) as Iterator<ReplaceInfo?>) {
            if (elem == null) dest.writeInt(0) else {
                dest.writeInt(1)
                elem.writeToParcel(dest, flags)
            }
        }
    }
}
