/*
 * Recreates the DestinationTwo singleton by reading and dropping its one marker int, which keeps
 * the parcel position aligned, then returning the shared object.
 */
package app.feature

import android.os.Parcel
import android.os.Parcelable

class DestinationTwoCreator : Parcelable.Creator<ChildListItem.Destination.DestinationTwo> {
    override fun createFromParcel(parcel: Parcel): ChildListItem.Destination.DestinationTwo {
        parcel.readInt()
        return ChildListItem.Destination.DestinationTwo
    }

    override fun newArray(size: Int): Array<ChildListItem.Destination.DestinationTwo?> = arrayOfNulls(size)
}
