/*
 * Holds a country's name, dialing code and short code as a Parcelable, written as three strings in
 * that order. Only the dialing code is required, and the other two default to empty strings. The
 * companion provides a shared JAPAN value, and isJapan tests against it.
 */
package zallato.`fun`.myroute.data.value

import android.os.Parcel
import android.os.Parcelable
import app.banner.ParcelCreator

data class Country(
    val name: String = "",
    val isdCode: String,
    val shortCode: String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
        dest.writeString(isdCode)
        dest.writeString(shortCode)
    }
    /**
     * Only the dialing code is compared, so a country with a different name or short code but the
     * same code still counts as Japan.
     */
    fun isJapan() = isdCode == JAPAN_ISD
    companion object {
        private const val JAPAN_ISD = "+81"
        val JAPAN = Country("Japan", JAPAN_ISD, "JP")
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = ParcelCreator(17)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (this.name != other.name) return false
        if (this.isdCode != other.isdCode) return false
        if (this.shortCode != other.shortCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        run {
            result = 31 * result + isdCode.hashCode()
        }
        run {
            result = 31 * result + shortCode.hashCode()
        }
        return result
    }

    override fun toString(): String {
        return "Country(name=$name, isdCode=$isdCode, shortCode=$shortCode)"
    }
}
