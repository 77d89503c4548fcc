/*
 * Holds the details of one place, including its ids, contact data, opening text, coordinates and
 * rating as strings, plus category tags and a favourite flag, and flattens them into an Android
 * Parcel. writeToParcel writes the tag list first, then ten nullable strings in declaration order,
 * then the flag as an int. CREATOR builds instances back through ParcelCreator, so reading must
 * follow this layout.
 */
package myroute.data

import android.os.Parcel
import android.os.Parcelable
import app.category.CategoryTag
import app.collection.ParcelCreator
import app.rank.Favoritable
import app.rank.Favoritable2
import util.ParcelUtils

data class GoogleMapInfo(
    val myRouteTag : List<CategoryTag>? = null,
    val placeId : String?,
    val website : String? = "",
    val formattedPhoneNumber : String? = "",
    val weekdayText : String? = "",
    val name: String? = "",
    val formattedAddress: String? = "",
    val lat : String? = "",
    val lng : String? = "",
    val rating : String? = "",
    val photoUrl : String? = "",
    private val favoriteFlg: Boolean = false
) : Parcelable, Favoritable2, Favoritable {

    /**
     * This is a body property, so it starts from favoriteFlg, can change later, and is left out of
     * the data-class equals, hashCode and copy.
     */
    override var isFavorite = favoriteFlg

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy lets the null check smart-cast the list.
        val myRouteTag = myRouteTag
        // A null list writes only the int 0. Otherwise ParcelUtils.writeHeaderAndIterate is called
        // with 1, and each tag writes only its name string.
        if (myRouteTag == null) {
            dest.writeInt(0)
        } else {
            for (item in ParcelUtils.writeHeaderAndIterate(dest, 1, myRouteTag)) {
                dest.writeString(item.name)
            }
        }
        dest.writeString(placeId)
        dest.writeString(website)
        dest.writeString(formattedPhoneNumber)
        dest.writeString(weekdayText)
        dest.writeString(name)
        dest.writeString(formattedAddress)
        dest.writeString(lat)
        dest.writeString(lng)
        dest.writeString(rating)
        dest.writeString(photoUrl)
        // The constructor flag is stored as 1 or 0, since the Parcel is written with writeInt
        // here.
        dest.writeInt(if (favoriteFlg) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator<GoogleMapInfo>(28) as Parcelable.Creator<GoogleMapInfo>
    }
}
