/*
 * Holds an image URL and a tap handler for a SectionBenefit item. The item can be passed as an
 * AdMobDataContract or parcelled, and BannerParcelCreator(3) serves as its Creator.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.rank.AdMobDataContract
import java.io.Serializable

/**
 * SectionBenefit用の表示項目データクラス
 *
 * AdMobDataContractを実装し、Parcelableに対応
 *
 * @property imageUrl 画像URL
 * @property onItemClick 項目タップ時の処理（省略時は何もしない）
 */
data class SectionBenefitItem(
    val imageUrl: String? = "",
    val onItemClick: () -> Unit = {}
) : Parcelable, AdMobDataContract {

    companion object {
        /**
         * Parcelableのcreator
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SectionBenefitItem> = BannerParcelCreator(3)
    }

    override fun describeContents(): Int = 0

    // The URL is written first and the click handler second. A reader has to take them in that
    // same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        // 関数型であるonItemClickはSerializableとして書き込む
        dest.writeSerializable(onItemClick as Serializable)
    }
}
