/*
 * Holds the list of agreement countries and writes it into a Parcel as a count followed by each
 * country's own fields.
 */
package agreement

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry

data class Agreement(
    val agreementCountries : List<AgreementCountry>
) : Parcelable {
    /**
     * True once the list has at least as many entries as ResidenceCountries defines. Duplicates
     * count too, so two entries against two countries gives true.
     */
    val requireTermsOfResidence: Boolean
        get() = agreementCountries.size >= ResidenceCountries.entries.size

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Agreement> = ParcelCreator(4)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so a reader knows how many country records follow. An empty list
        // writes only 0.
        dest.writeInt(agreementCountries.size)
        agreementCountries.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
