/*
 * Carries a prefecture's code, name and optional list of area banners through a Parcel. The two
 * strings come first, then an int marker in which 0 means a null list. createFromParcel reads the
 * same sequence and rebuilds each AreaBannerInfo through that class's own CREATOR.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import f7.ParcelUtils

data class PrefectureBannerInfo(
    val prefectureAliasCode: String?,
    val prefectureName: String?,
    val areaList: List<AreaBannerInfo>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefectureAliasCode)
        parcel.writeString(prefectureName)
        if (areaList == null) {
            parcel.writeInt(0)
        } else {
            // For a non-null list the reader expects a non-zero marker, then the item count, then
            // each item's fields written inline.
            ParcelUtils.writeCountAndIterator(parcel, 1, areaList).forEach { item ->
                (item as AreaBannerInfo).writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PrefectureBannerInfo> {
        override fun createFromParcel(parcel: Parcel): PrefectureBannerInfo {
            val prefectureAliasCode = parcel.readString()
            val prefectureName = parcel.readString()
            // 0 marks a null list, otherwise the item count follows
            val areaList = if (parcel.readInt() == 0) {
                null
            } else {
                // List(n) runs the factory n times in order, keeping items in written order, and a
                // count of 0 gives an empty list, not null.
                List(parcel.readInt()) { AreaBannerInfo.CREATOR.createFromParcel(parcel) }
            }
            return PrefectureBannerInfo(prefectureAliasCode, prefectureName, areaList)
        }

        override fun newArray(size: Int): Array<PrefectureBannerInfo?> = arrayOfNulls(size)
    }
}
