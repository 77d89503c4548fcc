/*
 * Holds one account's profile (contact addresses, phone, names, birthday, sex, image, type and
 * two-step authentication setting) as an immutable value that Parcelize makes passable through
 * Android parcels. It implements ProfileSource with four of its fields: the real and notification
 * mail addresses, the display name and the account type. The custom toString gives a fixed
 * one-line rendering of every field.
 */
package account

import android.os.Parcelable
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel read and write code from the constructor properties, so each
 * property must be a type it can write. Only displayName, inquiryNumber and isTwoStepAuthEnabled
 * are non-null; every other field may be absent.
 */
@Parcelize
data class AccountProfile(

    /**

     *              [リアルメールアドレス]
     *

     **/
    override val realMailAddress: RealMailAddress?,

    /**

     *                  [通知アドレス]
     *

     **/
    override val notificationEMailAddress: String?,

    /**

     *              [リアル電話番号]
     *

     **/
    val realPhoneNumber: RealPhoneNumber?,

    /**

     *                  [２段階認証設定有無]
     *

     **/
    val isTwoStepAuthEnabled: Boolean,

    /**

     *                      [表示名]
     *

     **/
    override val displayName: String,

    /**

     *                          [お問い合わせ番号]
     *

     **/
    val inquiryNumber: String,

    /**

     *                      [氏名カナ]
     *

     **/
    val kanaName: RealPersonalName?,

    /**

     *                      [氏名]
     *

     **/
    val personalName: RealPersonalName?,

    /**

     *                      [生年月日]
     *

     **/
    val birthday: String?,

    /**

     *                          [性別]
     *

     **/
    val sex: String?,

    /**

     *                          [画像URL]
     *

     **/
    val imageUrl: String?,

    /**

     *                      [アカウントタイプ]
     *

     **/
    override val accountType: Int?

) : ProfileSource, android.os.Parcelable {

    /**
     * Replaces the data-class default, so the output starts with "Ok(" instead of the class name.
     * A null field prints as "null" whether it goes through the elvis or straight to append.
     */
    override fun toString(): String {
        // Fields follow constructor order, joined by ", ", e.g. "Ok(realMailAddress=null, ...,
        // accountType=1)".
        return StringBuilder()
            .append("Ok(")
            .append("realMailAddress=").append(this.realMailAddress?.toString() ?: "null")
            .append(", ")
            .append("notificationEMailAddress=").append(this.notificationEMailAddress)
            .append(", ")
            .append("realPhoneNumber=").append(this.realPhoneNumber?.toString() ?: "null")
            .append(", ")
            .append("isTwoStepAuthEnabled=").append(this.isTwoStepAuthEnabled)
            .append(", ")
            .append("displayName=").append(this.displayName)
            .append(", ")
            .append("inquiryNumber=").append(this.inquiryNumber)
            .append(", ")
            .append("kanaName=").append(this.kanaName?.toString() ?: "null")
            .append(", ")
            .append("personalName=").append(this.personalName?.toString() ?: "null")
            .append(", ")
            .append("birthday=").append(this.birthday)
            .append(", ")
            .append("sex=").append(this.sex)
            .append(", ")
            .append("imageUrl=").append(this.imageUrl)
            .append(", ")
            .append("accountType=").append(this.accountType)
            .append(")")
            .toString()
    }
}
