/*
 * Carries one ticket's status, code, language, kind, name and validity date as a Parcelable;
 * writeToParcel fixes a field order that the CREATOR must read back in the same sequence.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * @property status 상태
 * @property ticketCd 티켓 코드
 * @property languageName 언어 환경
 * @property ticketKindCd 티켓 종류 코드
 * @property ticketName 티켓 명
 * @property limitAt 유효기간
 */
data class TicketInfo(
    val status: Int? = null,
    val ticketCd: Int? = null,
    val languageName: String? = "",
    val ticketKindCd: Int? = null,
    val ticketName: String? = "",
    val limitAt: String? = "",
    ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: status = 3 and ticketCd = null write 1, 3, 0, so a reader must check each flag
        // before it reads a value.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        if (ticketCd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketCd)
        }
        dest.writeString(languageName)
        if (ticketKindCd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketKindCd)
        }
        // Both trailing strings go in without flags, even when null.
        dest.writeString(ticketName)
        dest.writeString(limitAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfo> = TicketParcelCreator(22)
    }
}
