/*
 * Holds the text and link fields for one area banner as nullable strings. writeToParcel flattens
 * all six into a Parcel as strings, and the CREATOR built by ParcelCreator(14) serves as this
 * type's Parcelable.Creator.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

/**
 * エリアバナー表示に必要なデータを提供するDataクラス
 *
 * @param sortNo バナー表示順
 * @param thumbnailImgUrl バナーイメージ画像URL
 * @param thumbnailText バナー下記テキスト
 * @param externalSiteUrl 外部サイトURL
 * @param transitionPattern 遷移パターン
 * @param transitionAreaAliasCode 遷移先エリアエイリアスコード
 */
data class AreaBanner(
    val sortNo: String?,
    val thumbnailImgUrl: String?,
    val thumbnailText: String?,
    val externalSiteUrl: String?,
        val transitionPattern: String?,
        val transitionAreaAliasCode: String?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaBanner> = ParcelCreator(14)
    }

    override fun describeContents(): Int = 0

    /**
     * The six fields are written in constructor order, and null strings are allowed. Whatever
     * reads this parcel must read them back in exactly this order, or the values shift into the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sortNo)
        dest.writeString(thumbnailImgUrl)
        dest.writeString(thumbnailText)
        dest.writeString(externalSiteUrl)
        dest.writeString(transitionPattern)
        dest.writeString(transitionAreaAliasCode)
    }
}
