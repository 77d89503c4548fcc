/*
 * A from/to pair of strings that can be sent through an Android Parcel, written in declaration
 * order.
 */
package app.route.model

import android.os.Parcel
import android.os.Parcelable

import app.collection.ParcelCreator

data class RouteSection(
    val from: String,
    val to: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Section(from=$from, to=$to)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(to)
    }

    companion object {
        /**
         * ParcelCreator handles reading, and it must read from and then to, in the order
         * writeToParcel writes them.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSection> = ParcelCreator(13)
    }
}
