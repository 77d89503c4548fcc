/*
 * A selectable item holding a code, a name and a mutable selection flag, which can travel both as
 * a Parcelable and as a Serializable.
 */
package app.select

import android.os.Parcel
import android.os.Parcelable
import activity.result.ParcelCreatorFactory
import java.io.Serializable

data class ContentsDetail(
    val code: String,
    val name: String,
    var selectedFlg: Boolean
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        // The flag is written after the two strings as an int, 1 for true and 0 for false.
        dest.writeInt(if (selectedFlg) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContentsDetail> =
            ParcelCreatorFactory<ContentsDetail>(11) as Parcelable.Creator<ContentsDetail>
    }
}
