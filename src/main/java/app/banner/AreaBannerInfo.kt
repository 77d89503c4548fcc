/*
 * Groups an area's codes, name and alias code with its list of banners, and makes the whole group
 * Parcelable. writeToParcel writes the string list and two strings first, then the banners one by
 * one. Each banner writes its own fields through BannerInfo.writeToParcel.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import util.ParcelUtils

data class AreaBannerInfo(
    val areaCodeList: List<String>?,
    val areaName: String?,
    val areaAliasCode: String?,
    val bannerList: List<BannerInfo?>?,
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaBannerInfo> = ParcelCreator(15)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(areaCodeList)
        dest.writeString(areaName)
        dest.writeString(areaAliasCode)
        // リストがnullなら0を書き込み、そうでなければ要素ごとにnull判定して書き込む
        val bannerList = this.bannerList
        // A null bannerList writes a single 0 and stops. No banner data follows it.
        if (bannerList == null) {
            dest.writeInt(0)
            return
        }
        // ParcelUtils.startList gets the Parcel before any element is written and returns the
        // iterator used to walk bannerList.
        val iterator = ParcelUtils.startList(dest, 1, bannerList)
        while (iterator.hasNext()) {
            val banner = iterator.next()
            // Every element is preceded by a marker, so null entries keep their position. For
            // example, [a, null] writes 1, then a's fields, then 0.
            if (banner == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }
    }
}
