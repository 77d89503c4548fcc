/*
 * Parcelable cache key made of a string and optional string extras, where data-class equality
 * compares both, so keys differing only in extras are distinct.
 */
package cache

import android.os.Parcel
import android.os.Parcelable
import app.mycollection.ParcelCreator

data class CacheKey(
    val key: String,
    val extras: Map<String, String> = emptyMap(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    /**
     * Writes the key, the extras count, then each name and value in map iteration order, and any
     * reader must consume them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        extras.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    private companion object {
        @JvmField
        @Suppress("unused", "UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreator<CacheKey>(27) as Parcelable.Creator<CacheKey>
    }
}
