/*
 * Wraps an EmailAddress so that any held address has either passed isReal or been given the
 * placeholder body. Parceling is handed entirely to the wrapped address.
 */
package zallato.`fun`.myroute.data.value

import android.os.Parcel
import android.os.Parcelable
import app.banner.ParcelCreator
import app.contact.EmailAddress

@JvmInline
value class RealMailAddress(
    val mailAddress: EmailAddress
) : Parcelable {
    init {
        // An address that isn't real is replaced by a placeholder
        if (!mailAddress.isReal()) mailAddress.mailBody = "x@x"
    }

    /**
     * Builds the EmailAddress from raw text, so the check in init applies here as well.
     */
    constructor(mailBody: String) : this(EmailAddress(mailBody))

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        mailAddress.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealMailAddress> = ParcelCreator(22)
    }
}
