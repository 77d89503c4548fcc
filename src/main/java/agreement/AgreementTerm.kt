/*
 * Describes one agreement term and writes all its fields into a Parcel in a fixed order, with the
 * flag stored by its name.
 */
package agreement

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

data class AgreementTerm(
    val category: String,
    val division: String,
    val name: String,
    val title: String,
    val message: String,
    val version: Int,
    val contentUrl: String,
    val optionFlag: String? = null,
    val agreeFlag: AgreementFlag,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AgreementTerm> = ParcelCreator(6)
    }

    override fun describeContents(): Int = 0

    /**
     * A reader must take the fields back in this exact order: five strings, the int version, then
     * three more strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(division)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(version)
        dest.writeString(contentUrl)
        // optionFlag may be null, and it is written as a null string.
        dest.writeString(optionFlag)
        // The flag is written as its name, so renaming it changes what goes into the Parcel.
        dest.writeString(agreeFlag.name)
    }
}
