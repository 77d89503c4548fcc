/*
 * Converts a related-ticket record to and from an Android Parcel by hand, using one fixed field
 * order on both sides. Nullable cd and company carry a 0/1 presence flag before their value, and
 * strings rely on Parcel's own null handling. The two ReplaceInfo lists are written as a count
 * followed by the elements with no per-element flags, since their elements are non-null.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import kotlinx.parcelize.parcelableCreator

data class TicketRelated(
    val cd: Int?,
    val name: String?,
    val imageUrl: String?,
    val description: List<ReplaceInfo>,
    val benefitsText: List<ReplaceInfo>,
    val company: Company2?,
) : Parcelable {
    override fun toString() =
        "TicketRelated(" +
            "cd=$cd, " +
            "name=$name, " +
            "imageUrl=$imageUrl, " +
            "description=$description, " +
            "benefitsText=$benefitsText, " +
            "company=$company" +
            ")"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run boxScope@{
            // Nullable values are preceded by a presence flag (0 = null, 1 = present).
            if (cd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cd)
            }
            writeString(name)
            writeString(imageUrl)
            // The count lets the reader size the list. For example, two entries write 2, then both
            // ReplaceInfo payloads.
            writeInt(description.size)
            description.forEach { it.writeToParcel(dest, flags) }
            writeInt(benefitsText.size)
            benefitsText.forEach { it.writeToParcel(dest, flags) }
            if (company == null) {
                writeInt(0)
            } else {
                writeInt(1)
                company.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketRelated> {
        override fun createFromParcel(parcel: Parcel): TicketRelated =
            parcel.run {
                val cd = if (readInt() == 0) null else readInt()
                val name = readString()
                val imageUrl = readString()
                // List(n) runs the initializer in index order, so each call consumes the next
                // ReplaceInfo from the parcel exactly as written.
                val description = List(readInt()) { ReplaceInfo.CREATOR.createFromParcel(this) }
                val benefitsText = List(readInt()) { ReplaceInfo.CREATOR.createFromParcel(this) }
                // Company2 comes from kotlinx.parcelize's parcelableCreator, reading from where
                // company.writeToParcel stopped.
                val company = if (readInt() == 0) null else parcelableCreator<Company2>().createFromParcel(this)
                TicketRelated(cd, name, imageUrl, description, benefitsText, company)
            }

        override fun newArray(size: Int): Array<TicketRelated?> {
            return arrayOfNulls(size)
        }
    }
}
