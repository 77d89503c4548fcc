/*
 * Converts a coupon record with nullable scalar fields and four lists of nullable ReplaceInfo
 * entries to and from an Android Parcel by hand. writeToParcel and createFromParcel walk the same
 * field sequence, so any field added or reordered must change both sides together. Nullable cd and
 * company get a leading 0/1 flag, and the private list helpers write a size followed by a flag per
 * element.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import kotlinx.parcelize.parcelableCreator

data class TicketAdditionalCoupon2(
    val cd: Int?,
    val conditionText: List<ReplaceInfo?>,
    val benefitsText: List<ReplaceInfo?>,
    val name: String?,
    val imageUrl: String?,
    val company: Company2?,
    val howToUse: List<ReplaceInfo?>,
    val notes: List<ReplaceInfo?>,
) : Parcelable {
    override fun toString() = "TicketAdditionalCoupon(" +
        "cd=$cd, " +
        "conditionText=$conditionText, " +
        "benefitsText=$benefitsText, " +
        "name=$name, " +
        "imageUrl=$imageUrl, " +
        "company=$company, " +
        "howToUse=$howToUse, " +
        "notes=$notes" +
        ")"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run boxScope@{
            // cd needs a flag because Parcel has no nullable int. For example, cd=7 writes 1 then
            // 7, while cd=null writes only 0.
            if (cd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cd)
            }
            conditionText.writeToParcel(dest, flags)
            benefitsText.writeToParcel(dest, flags)
            writeString(name)
            writeString(imageUrl)
            if (company == null) {
                writeInt(0)
            } else {
                writeInt(1)
                company.writeToParcel(dest, flags)
            }
            howToUse.writeToParcel(dest, flags)
            notes.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketAdditionalCoupon2> {
        override fun createFromParcel(parcel: Parcel): TicketAdditionalCoupon2 =
            parcel.run {
                // The first readInt is the presence flag. The second is evaluated only when the
                // flag is nonzero, matching the one or two ints that were written.
                val cd = if (readInt() == 0) null else readInt()
                val conditionText = readReplaceInfoList()
                val benefitsText = readReplaceInfoList()
                val name = readString()
                val imageUrl = readString()
                // Company2 is rebuilt through the creator returned by kotlinx.parcelize's
                // parcelableCreator, reading from the parcel position where company.writeToParcel
                // left off.
                val company = if (readInt() == 0) null else parcelableCreator<Company2>().createFromParcel(this)
                val howToUse = readReplaceInfoList()
                val notes = readReplaceInfoList()
                TicketAdditionalCoupon2(cd, conditionText, benefitsText, name, imageUrl, company, howToUse, notes)
            }

        override fun newArray(size: Int): Array<TicketAdditionalCoupon2?> = arrayOfNulls(size)
    }
}

// Writes the size, then each element preceded by a presence flag (0 = null, 1 = present).
private fun List<ReplaceInfo?>.writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(size)
    forEach { info ->
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }
}

/**
 * Mirrors the list writer above. For example, ints 2, 0, 1 followed by one ReplaceInfo payload
 * yield [null, info].
 */
private fun Parcel.readReplaceInfoList(): List<ReplaceInfo?> =
    List(readInt()) { if (readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(this) }
