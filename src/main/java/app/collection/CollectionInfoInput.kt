/*
 * Bundles optional key info with place strings (route tag, name, formatted address, latitude,
 * longitude) and round-trips them through an Android Parcel. The key info comes first, behind a
 * presence flag, and the five strings follow in declaration order.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import kotlinx.parcelize.parcelableCreator

data class CollectionInfoInput (
    val keyInfo: KeyInfoInput?,
    val myRouteTag : String? = null,
    val name : String? = null,
    val formattedAddress : String? = null,
    val lat : String? = null,
    val lng : String? = null
)

       :Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<KeyInfoInput>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(keyInfo == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            keyInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(myRouteTag)
        parcel.writeString(name)
        parcel.writeString(formattedAddress)
        // Coordinates are kept as strings, so they go through writeString and a null lat or lng
        // comes back as null.
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    companion object CREATOR : Parcelable.Creator<CollectionInfoInput> {
        override fun createFromParcel(parcel: Parcel): CollectionInfoInput {
            return CollectionInfoInput(parcel)
        }

        override fun newArray(size: Int): Array<CollectionInfoInput?> {
            return arrayOfNulls(size)
        }
    }
}
