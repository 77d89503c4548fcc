package activity.result

import android.os.Parcel
import android.os.Parcelable
import ticket.AppShopList2

/**
 * One creator for several parcelable types; [kind] picks the type, read in the order its writeToParcel
 * writes it. Only the kinds of the classes in the build are here.
 */
class ParcelCreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        27 -> AppShopList2(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        else -> throw IllegalArgumentException("no parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        27 -> arrayOfNulls<AppShopList2>(size)
        else -> throw IllegalArgumentException("no parcelable of kind $kind")
    } as Array<T?>
}
