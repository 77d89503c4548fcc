/*
 * Pairs a list of agreement terms with a country string and flattens both into an Android Parcel,
 * writing the terms first and then the country.
 */
package zallato.`fun`.myroute.data.entity.walkThrough

import android.os.Parcel
import android.os.Parcelable
import agreement.AgreementTerm
import app.galdebex.ParcelCreator
import util.ParcelUtils

data class AgreementCountry(
    val terms: List<AgreementTerm>,
    val country: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val iterator = ParcelUtils.writeSizeAndIterator(terms, dest)
        while (iterator.hasNext()) {
            (iterator.next() as AgreementTerm).writeToParcel(dest, flags)
        }
        // The country is written after every term, so any reader must read it only after all the
        // terms.
        dest.writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementCountry> = ParcelCreator(5)
    }
}
