/*
 * Wraps a PersonalName that must pass isReal. Construction throws IllegalArgumentException
 * otherwise, and parceling is handed entirely to the wrapped name.
 */
package zallato.`fun`.myroute.data.value

import android.os.Parcel
import android.os.Parcelable
import app.banner.ParcelCreator
import app.contact.PersonalName

@JvmInline
value class RealPersonalName(val personalName: PersonalName) : Parcelable {
    init {
        require(personalName.isReal())
    }

    /**
     * The two-string form still goes through init, so unreal parts make it throw. The companion's
     * from tests isValidName first and returns null instead of calling this form when that test
     * fails.
     */
    constructor(first: String, last: String) : this(PersonalName(first, last))

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        personalName.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealPersonalName> = ParcelCreator(23)

        /** The name from its two parts, or null when either is missing or empty. */
        fun from(first: String?, last: String?): RealPersonalName? =
            if (PersonalName.isValidName(first, last)) RealPersonalName(first!!, last!!) else null
    }
}
