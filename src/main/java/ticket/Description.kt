/*
 * Carries three non-null text fields across Android parcels, writing and reading them as strings
 * in one fixed order: title, message, caution.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class Description(
    val title: String,
    val message: String,
    val caution: String,
) : Parcelable {
    override fun toString(): String = "Description(title=$title, message=$message, caution=$caution)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(message)
            writeString(caution)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // Reads must follow the order writeToParcel used. The non-null assertions throw if a
            // slot holds null, which this writer never produces because every field is non-null.
            return parcel.run boxScope@{
                Description(
                    title = readString()!!,
                    message = readString()!!,
                    caution = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
    }
}
