/*
 * Wraps a PhoneNumber that must pass isReal, and require throws IllegalArgumentException
 * otherwise. The two-string constructor builds the number first, so it gets the same check, and
 * parceling is handed to the wrapped number.
 */
package zallato.`fun`.myroute.data.value

import android.os.Parcel
import android.os.Parcelable
import app.banner.ParcelCreator
import app.contact.PhoneNumber

@JvmInline
value class RealPhoneNumber(val phoneNumber: PhoneNumber) : Parcelable {
    init {
        require(phoneNumber.isReal())
    }

    constructor(isdCode: String, numberBody: String) : this(PhoneNumber(isdCode, numberBody))

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        phoneNumber.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealPhoneNumber> = ParcelCreator(24)
    }
}
