package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import zallato.`fun`.myroute.entity.Memo
import util.ParcelUtils

/**
 * Response data for my-collection memos.
 * @param memoInfo: List of memo data
 * @param memoTotalCount: Total count of memos
 * @param nextPageNo: Next page number
 * */
data class ColMyCollectionMemoResponse(
   val procCode: String,
   val msg : String?,
   val nextPageNo : String = "",
   val memoInfo: List<Memo>,
   val memoTotalCount: Int = 0,
   val facilityName: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ColMyCollectionMemoResponse> by ParcelCreator(21)

    override fun describeContents(): Int = 0

    /**
     * The memo list sits between nextPageNo and memoTotalCount in the layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(procCode)
        dest.writeString(msg)
        dest.writeString(nextPageNo)
        for (memo in ParcelUtils.writeSizeAndIterate(memoInfo, dest) as Iterator<Memo>) {
            memo.writeToParcel(dest, flags)
        }
        // This total is written independently of the list size above, so it may exceed the number
        // of memos in this page.
        dest.writeInt(memoTotalCount)
        dest.writeString(facilityName)
    }
}
