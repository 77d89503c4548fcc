/*
 * Holds one list entry's display fields plus a Destination, and flattens them into an Android
 * Parcel. writeToParcel and ChildListItemCreator.createFromParcel are a pair: they must handle the
 * same fields in the same order and with the same types. Booleans travel as ints. The destination
 * goes last, and each Destination object writes a single marker int that its creator reads back
 * and discards.
 */
package app.feature

import android.os.Parcel
import android.os.Parcelable

data class ChildListItem(
    val id: String?,
    val type: String?,
    val title: String?,
    val imgUrl: String?,
    val tag: String?,
    val plice: String?,
    val isFree: Boolean,
    val categoryName: String?,
    val isArrowIcon: Boolean,
    val maxLine: Int,
    var descUrl: String?,

    val destination: Destination
) : Parcelable {

    /**
     * The set of destinations is sealed, and each case is a singleton object, so unparcelling
     * hands back the same shared instance.
     */
    sealed class Destination : Parcelable {
        object DestinationOne : Destination() {
            @JvmField
            val CREATOR: Parcelable.Creator<DestinationOne> = DestinationOneCreator()

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // This marker carries no data; it only keeps the layout matched, so the creator
                // must consume exactly one int.
                dest.writeInt(1)
            }
        }

        object DestinationTwo : Destination() {
            @JvmField
            val CREATOR: Parcelable.Creator<DestinationTwo> = DestinationTwoCreator()

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object DestinationThree : Destination() {
            @JvmField
            val CREATOR: Parcelable.Creator<DestinationThree> = DestinationThreeCreator()

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(imgUrl)
        dest.writeString(tag)
        dest.writeString(plice)
        dest.writeInt(if (isFree) 1 else 0)
        dest.writeString(categoryName)
        dest.writeInt(if (isArrowIcon) 1 else 0)
        dest.writeInt(maxLine)
        dest.writeString(descUrl)
        // writeParcelable records the class name first, which lets readParcelable pick the
        // matching Destination CREATOR.
        dest.writeParcelable(destination, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildListItem> = ChildListItemCreator()
    }
}
