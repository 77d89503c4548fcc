/*
 * A parcelable shop record of thirteen nullable fields: strings, two status ints and two nested
 * parcelable objects. The private constructor rebuilds it from a Parcel that writeToParcel filled,
 * field by field in one fixed order, and CREATOR hands that constructor to the Android framework.
 * toString is overridden to print the label Shop rather than the class name.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class Shop2(
    val cd: String?,
    val name: String?,
    val nameJa: String?,
    val address: String?,
    val imageUrl: String?,
    val industryCd: String?,
    val usageStatus: Int?,
    val usedStatus: Int?,
    val usedAt: String?,
    val usageCount: UsageCount2? = null,
    val distance: String?,
    val location: LocationOutput2?,
    val facilityCd: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shop2> = object : Parcelable.Creator<Shop2> {
            override fun createFromParcel(parcel: Parcel) = Shop2(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Shop2>(size)
        }
    }

    /**
     * This read sequence must mirror writeToParcel exactly; adding, dropping or reordering a field
     * on one side only shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        cd = parcel.readString(),
        name = parcel.readString(),
        nameJa = parcel.readString(),
        address = parcel.readString(),
        imageUrl = parcel.readString(),
        industryCd = parcel.readString(),
        usageStatus = parcel.flaggedInt(),
        usedStatus = parcel.flaggedInt(),
        usedAt = parcel.readString(),
        usageCount = parcel.flaggedParcel(),
        distance = parcel.readString(),
        location = parcel.flaggedParcel(),
        facilityCd = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Shop(cd=" + this.cd + ", name=" + this.name + ", nameJa=" + this.nameJa + ", address=" + this.address + ", imageUrl=" + this.imageUrl + ", industryCd=" + this.industryCd + ", usageStatus=" + this.usageStatus + ", usedStatus=" + this.usedStatus + ", usedAt=" + this.usedAt + ", usageCount=" + this.usageCount + ", distance=" + this.distance + ", location=" + this.location + ", facilityCd=" + this.facilityCd + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.cd)
        dest.writeString(this.name)
        dest.writeString(this.nameJa)
        dest.writeString(this.address)
        dest.writeString(this.imageUrl)
        dest.writeString(this.industryCd)
        // Nullable ints use the flagged helper, paired with flaggedInt in the constructor, since
        // plain writeInt takes no null.
        dest.writeFlaggedInt(this.usageStatus)
        dest.writeFlaggedInt(this.usedStatus)
        dest.writeString(this.usedAt)
        // usageCount and location are nested Parcelables written with the caller's flags.
        dest.writeFlaggedParcel(this.usageCount, flags)
        dest.writeString(this.distance)
        dest.writeFlaggedParcel(this.location, flags)
        dest.writeString(this.facilityCd)
    }
}
