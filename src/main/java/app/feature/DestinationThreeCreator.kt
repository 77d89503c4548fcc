/*
 * Recreates the DestinationThree singleton by reading and dropping its one marker int, which keeps
 * the parcel position aligned, then returning the shared object.
 */
package app.feature

import android.os.Parcel
import android.os.Parcelable

class DestinationThreeCreator : Parcelable.Creator<ChildListItem.Destination.DestinationThree> {
    override fun createFromParcel(parcel: Parcel): ChildListItem.Destination.DestinationThree {
        parcel.readInt()
        return ChildListItem.Destination.DestinationThree
    }

    override fun newArray(size: Int): Array<ChildListItem.Destination.DestinationThree?> = arrayOfNulls(size)
}
