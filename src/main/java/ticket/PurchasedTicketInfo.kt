/*
 * Carries a purchased ticket's code, name, image path, three lists of replacement info, its
 * ticket-kind entries and optional company data, and writes them into a Parcel for passing between
 * Android components. writeToParcel uses a fixed order, with a 0/1 flag before each nullable value
 * and a size before each list. The CREATOR built from TicketParcelCreator must read that layout
 * back in the same sequence.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

data class PurchasedTicketInfo(
    val ticketCd: Int?,//掲載券種コード
    val ticketName: String? = "",//券種名称
    val imageUrl: String? = "",//イメージ画像Path
    val benefits: List<ReplaceInfo>,//代替情報（券種）
    val benefitsDetail: List<ReplaceInfo>,//代替情報（券種詳細）
    val benefitsText: List<ReplaceInfo>,//代替情報（商品・補足）
    val ticketKindInfo: List<TicketKindInfo>,
    val company: Company2?//企業情報
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PurchasedTicketInfo(ticketCd=" + ticketCd + ", ticketName=" + ticketName + ", imageUrl=" + imageUrl + ", benefits=" + benefits + ", benefitsDetail=" + benefitsDetail + ", benefitsText=" + benefitsText + ", ticketKindInfo=" + ticketKindInfo + ", company=" + company + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value. A ticketCd of 5 gives 1
        // then 5, while null gives only 0.
        if (ticketCd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketCd)
        }
        // writeString accepts null itself, so the name and image path need no flag of their own.
        dest.writeString(ticketName)
        dest.writeString(imageUrl)
        // each list is written as its size followed by a presence flag and the element
        dest.writeInt(benefits.size)
        for (replaceInfo in benefits) {
            if (replaceInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                replaceInfo.writeToParcel(dest, flags)
            }
        }
        // An empty list writes only its size, 0, and no elements.
        dest.writeInt(benefitsDetail.size)
        for (replaceInfo2 in benefitsDetail) {
            if (replaceInfo2 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                replaceInfo2.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(benefitsText.size)
        for (replaceInfo3 in benefitsText) {
            if (replaceInfo3 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                replaceInfo3.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(ticketKindInfo.size)
        for (ticketKindInfo in ticketKindInfo) {
            if (ticketKindInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ticketKindInfo.writeToParcel(dest, flags)
            }
        }
        // Company is written last. For null, only the flag 0 is written and the method returns;
        // otherwise, flag 1 is followed by whatever Company2 writes.
        if (company == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        company.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasedTicketInfo> = TicketParcelCreator(3)
    }
}
