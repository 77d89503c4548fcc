/*
 * Holds one collection entry's identifiers, an optional KeyInfoInput, and its flags and timestamps
 * as strings, and moves the entry through a Parcel. The Parcel constructor reads exactly what
 * writeToParcel writes, field by field in the same order, so adding or moving a field means
 * changing both.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import app.galdebex.ParcelCreator
import kotlinx.parcelize.parcelableCreator

/**
 * myCollectionContentList部分
 */
data class MyCollectionContentList(
    val userId: String? = "",
    val collectionId: String? = "",
    val keyInfo: KeyInfoInput? = null,
    val responseInfo: String? = "",
    val favoriteFlg: String? = "",
    val favoriteUpdateDatetime: String? = "",
    val wentSpotFlg: String? = "",
    val wentSpotUpdateDatetime: String? = "",
    val deleteFlg: String? = "",
    val createDatetime: String? = "",
    val updateDatetime: String? = "",
) : Parcelable {
    /**
     * Unlike the constructor defaults, any string written as null reads back as null, not as an
     * empty string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // 0 は null、1 の後に keyInfo 本体
        if (parcel.readInt() == 0) null else parcelableCreator<KeyInfoInput>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(userId)
        writeString(collectionId)
        // A 0 or 1 marker comes before keyInfo so the reader knows whether a body follows; without
        // it, the reader could not tell a null keyInfo from the string that comes next.
        if (keyInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            keyInfo.writeToParcel(parcel, flags)
        }
        writeString(responseInfo)
        writeString(favoriteFlg)
        writeString(favoriteUpdateDatetime)
        writeString(wentSpotFlg)
        writeString(wentSpotUpdateDatetime)
        writeString(deleteFlg)
        writeString(createDatetime)
        writeString(updateDatetime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreator{MyCollectionContentList(it)}
    }
}
