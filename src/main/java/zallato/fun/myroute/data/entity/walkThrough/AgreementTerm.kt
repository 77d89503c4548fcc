package zallato.`fun`.myroute.data.entity.walkThrough

import android.os.Parcel
import android.os.Parcelable

import agreement.AgreeFlag
import parceling.IndexedCreator

/**
 * 規約情報
 *
 * @property category 規約カテゴリ
 * @property division 区分
 * @property name 名称
 * @property title タイトル
 * @property message メッセージ
 * @property version バージョン
 * @property contentUrl コンテンツURL
 * @property optionFlag オプションフラグ
 * @property agreeFlag 同意状況フラグ
 */
data class AgreementTerm(
    val category: String,
    val division: String,
    val name: String,
    val title: String,
    val message: String,
    val version: Int,
    val contentUrl: String,
    val optionFlag: String? = null,
    val agreeFlag: AgreeFlag,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel is read back in write order, so the reading side must take these fields in exactly
     * this order and with these types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.category)
        dest.writeString(this.division)
        dest.writeString(this.name)
        dest.writeString(this.title)
        dest.writeString(this.message)
        dest.writeInt(this.version)
        dest.writeString(this.contentUrl)
        // optionFlag may be null and is written as a null string.
        dest.writeString(this.optionFlag)
        // agreeFlag is written as its name, so reading it back must map that name back to a flag.
        dest.writeString(this.agreeFlag.name)
    }

    companion object {
        // Shared creator; the index selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementTerm> = IndexedCreator(25)
    }
}
