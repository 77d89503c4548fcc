/*
 * Holds seven optional display strings (purchase-complete screen texts, the usable and used button
 * labels and the usage-limit dialog texts) and lets them pass between Android components as a
 * Parcelable. writeToParcel flattens them, and CREATOR rebuilds the object from a Parcel.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import activity.result.ParcelCreatorFactory

data class AppShopList2 @JvmOverloads constructor(
    val title: String?, //購入完了画面上部タイトル
    val messageAvailable: String?,//購入完了画面メッセージ 使用可能時
    val messageHowToUse: String?,//QR/条件提示画面メッセージ・使用方法（QR/提示イメージ）
    val buttonLabelUsable: String?,//店舗選択リスト・店舗詳細券種ボタン 使用可能時
    val buttonLabelUsed: String?,//店舗選択リスト・店舗詳細券種ボタン 使用済み時
    val dialogTitleLimit: String?, //使用回数上限到達警告用ダイアログタイトル
    val dialogMessageLimit: String?//使用回数上限到達警告用ダイアログメッセージ
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AppShopList(title=" + title + ", messageAvailable=" + messageAvailable + ", messageHowToUse=" + messageHowToUse + ", buttonLabelUsable=" + buttonLabelUsable + ", buttonLabelUsed=" + buttonLabelUsed + ", dialogTitleLimit=" + dialogTitleLimit + ", dialogMessageLimit=" + dialogMessageLimit + ")"
    }

    /**
     * Each string is written with one writeString call, nulls included, in constructor order. The
     * creator must read them back in exactly this order, so adding or reordering fields means
     * changing both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(messageAvailable)
        dest.writeString(messageHowToUse)
        dest.writeString(buttonLabelUsable)
        dest.writeString(buttonLabelUsed)
        dest.writeString(dialogTitleLimit)
        dest.writeString(dialogMessageLimit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppShopList2> = ParcelCreatorFactory(27)
    }
}
