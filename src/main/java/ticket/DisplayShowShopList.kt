/*
 * Carries one shop or facility display row across a Parcel using hand-written serialization.
 * Strings are written directly, since writeString accepts null. Each nullable Int and each nested
 * Parcelable is preceded by a 0/1 presence flag. The creator reads the fields back in exactly the
 * same order, so adding, removing or reordering a field means changing writeToParcel and
 * createFromParcel together.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DisplayShowShopList(
    val facilityName: String?,
    val facilityNameJa: String?,
    val cd: String?,
    val name: String?,
    val nameJa: String?,
    val address: String?,
    val imageUrl: String?,
    val industryCd: String?,
    val usageStatus: Int?,
    val usedStatus: Int?,
    val usedAt: String?,
    val usageCount: UsageCount? = null,
    val distance: String?,
    val location: LocationOutput?,
    val facilityCd: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(facilityName)
        dest.writeString(facilityNameJa)
        dest.writeString(cd)
        dest.writeString(name)
        dest.writeString(nameJa)
        dest.writeString(address)
        dest.writeString(imageUrl)
        dest.writeString(industryCd)
        // Presence flag scheme: usageStatus = 3 writes 1 then 3, while null writes only 0, so the
        // reader must check the flag before reading the value.
        if (usageStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(usageStatus)
        }
        if (usedStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(usedStatus)
        }
        dest.writeString(usedAt)
        if (usageCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields inline here, after the flag, and its reader
            // must consume exactly that many.
            usageCount.writeToParcel(dest, flags)
        }
        dest.writeString(distance)
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        // Written last, so it is read last.
        dest.writeString(facilityCd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayShowShopList> =
            object : Parcelable.Creator<DisplayShowShopList> {
                // Kotlin evaluates these named arguments in call-site order, which matches the
                // write order field by field. For each flagged field, the flag is read first and
                // the value is read only when the flag is nonzero. usageCount uses the creator
                // that Parcelize generates for UsageCount.
                override fun createFromParcel(parcel: Parcel): DisplayShowShopList =
                    DisplayShowShopList(
                        facilityName = parcel.readString(),
                        facilityNameJa = parcel.readString(),
                        cd = parcel.readString(),
                        name = parcel.readString(),
                        nameJa = parcel.readString(),
                        address = parcel.readString(),
                        imageUrl = parcel.readString(),
                        industryCd = parcel.readString(),
                        usageStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                        usedStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                        usedAt = parcel.readString(),
                        usageCount = if (parcel.readInt() == 0) null else parcelableCreator<UsageCount>().createFromParcel(parcel),
                        distance = parcel.readString(),
                        location = if (parcel.readInt() == 0) null else LocationOutput.CREATOR.createFromParcel(parcel),
                        facilityCd = parcel.readString(),
                    )

                // Array slots start as null, as the Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<DisplayShowShopList?> = arrayOfNulls(size)
            }
    }
}
