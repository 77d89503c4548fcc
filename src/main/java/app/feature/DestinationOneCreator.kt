/*
 * Recreates the DestinationOne singleton by reading and dropping its one marker int, which keeps
 * the parcel position aligned, then returning the shared object.
 */
package app.feature

import android.os.Parcel
import android.os.Parcelable

class DestinationOneCreator : Parcelable.Creator<ChildListItem.Destination.DestinationOne> {
    override fun createFromParcel(parcel: Parcel): ChildListItem.Destination.DestinationOne {
        parcel.readInt()
        return ChildListItem.Destination.DestinationOne
    }

    override fun newArray(size: Int): Array<ChildListItem.Destination.DestinationOne?> = arrayOfNulls(size)
}
