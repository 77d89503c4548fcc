/*
 * Card payment details that can travel through an Android Parcel: the number and holder name go as
 * strings, and the expiry month goes as a serialized YearMonth, read back in the same order.
 */
package zallato.`fun`.myroute.data.entity.account

import android.os.Parcel
import android.os.Parcelable
import java.time.YearMonth

/**
 * クレジットカード決済情報
 *
 * @param cardNumber クレジットカード番号
 * @param expire クレジットカード有効期限
 * @param holderName Name of cardholder as on card issued by the card Company
 */
data class CreditCardPaymentInfo(
    val cardNumber: String,
    val expire: YearMonth,
    val holderName: String,
) : Parcelable {

    /**
     * Computed once, against the current month, when the object is built, and not on each read;
     * because isAfter is strict, it stays false through the expiry month and becomes true from the
     * following month.
     */
    val isExpired: Boolean = YearMonth.now().isAfter(expire)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardPaymentInfo> = object : Parcelable.Creator<CreditCardPaymentInfo> {
            override fun createFromParcel(parcel: Parcel): CreditCardPaymentInfo = CreditCardPaymentInfo(
                parcel.readString()!!,
                parcel.readSerializable() as YearMonth,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CreditCardPaymentInfo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeSerializable(expire)
        dest.writeString(holderName)
    }

    override fun describeContents(): Int = 0
}
