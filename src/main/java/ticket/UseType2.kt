/*
 * Parcels a use-type pair made of a nullable int code and a nullable name, writing a 0/1 flag
 * before cd and reading the fields back in the same order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class UseType2(
    val cd: Int?,
    val name: String?,
) : Parcelable {
    override fun toString(): String {
        return "UseType(cd=$cd, name=$name)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (cd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cd)
            }
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UseType2> {
        override fun createFromParcel(parcel: Parcel): UseType2 {
            return parcel.run {
                // cd=3 is stored as 1, 3 and read back as 3. A leading 0 yields null, and no
                // second int is read.
                val cd = if (readInt() == 0) null else readInt()
                UseType2(cd, readString())
            }
        }

        override fun newArray(size: Int): Array<UseType2?> {
            return arrayOfNulls(size)
        }
    }
}
