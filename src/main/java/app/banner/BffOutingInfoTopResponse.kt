/*
 * Groups paging, a ticket notice, section, content, personal and notice lists and a display flag,
 * and writes them into a Parcel field by field. Nested objects write themselves into the same
 * parcel through their own writeToParcel. The layout is therefore the children's layouts joined in
 * declaration order, and any reader must consume exactly that sequence.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

import app.galdebex.ParcelCreator
import ticket.TicketNotice

data class BffOutingInfoTopResponse(
    val nextPageNo: Int?,
    val ticketNotice: TicketNotice?,
    val sectionManageInfoList: List<SectionManageInfoList>,
    val contentList: List<ContentsList>,
    val personalInfoList: List<PersonalInfoList>,
    val noticeList: List<Notice>?,
    val noticeDisplayFlag: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator<BffOutingInfoTopResponse>(17)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag, lists by their size
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (nextPageNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nextPageNo)
        }
        if (ticketNotice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than with writeParcelable, so no class name is stored and the
            // reader must already know the type.
            ticketNotice.writeToParcel(dest, flags)
        }
        dest.writeInt(sectionManageInfoList.size)
        for (next in sectionManageInfoList) {
            next.writeToParcel(dest, flags)
        }
        dest.writeInt(contentList.size)
        for (next2 in contentList) {
            next2.writeToParcel(dest, flags)
        }
        dest.writeInt(personalInfoList.size)
        for (next3 in personalInfoList) {
            next3.writeToParcel(dest, flags)
        }
        // Null and empty stay distinct: null writes a single 0, while an empty list writes 1 then
        // a count of 0.
        if (noticeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(noticeList.size)
            for (next4 in noticeList) {
                next4.writeToParcel(dest, flags)
            }
        }
        // The flag goes out as int 1 or 0, so a reader should treat any non-zero value as true.
        dest.writeInt(if (noticeDisplayFlag) 1 else 0)
    }
}
