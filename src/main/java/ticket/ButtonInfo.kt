/*
 * Holds a button label and its enabled flag, and writes both to a Parcel in the order that the
 * creator must read back.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class ButtonInfo(
    val text: String,
    val enable: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonInfo> = BenefitParcelCreator(2)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // True is written as 1 and false as 0.
        dest.writeInt(if (enable) 1 else 0)
    }

    override fun toString(): String {
        return "Button(text=" + text + ", enable=" + enable + ")"
    }
}
