/*
 * Holds a usage-note title and message, either of which may be null, written to a Parcel as two
 * strings.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class UsingTicketDetailCatalogListUsageNotes(
    val title: String?,
    val message: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Parcel strings keep null distinct from text, so absent values survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator<UsingTicketDetailCatalogListUsageNotes>(17)
    }
}
