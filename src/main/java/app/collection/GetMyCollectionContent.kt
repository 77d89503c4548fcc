/*
 * Carries a processing code, an optional message and an optional list of MyCollectionContentList
 * entries through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, or each read lands on the wrong value.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

/**
 * マイコレクションスポット取得結果dto
 */
data class GetMyCollectionContent(
    val procCode: String,
    val msg: String?,
    val myCollectionContentList: List<MyCollectionContentList>?,
) : Parcelable {
    /**
     * A null procCode written by writeString reads back here as an empty string.
     */
    private constructor(parcel: Parcel)
    : this(                                                            // 順番が大事
        parcel.readString() ?: "",
        parcel.readString(),
        // 0 は null、それ以外は件数に続いて各要素
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { MyCollectionContentList.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(procCode)
        writeString(msg)
        writeList(parcel, myCollectionContentList, flags)
    }

    /**
     * リスト部分の処理
     */
    private fun writeList(
        parcel: Parcel,
        list: List<MyCollectionContentList>?,
        flags: Int,
    ) {
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        // For two entries this writes 1, then 2, then each entry in turn; a null list writes only
        // 0.
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        list.forEach{ it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreator{GetMyCollectionContent(it)}
    }
}
