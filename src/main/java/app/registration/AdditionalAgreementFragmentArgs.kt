/*
 * Rebuilds the additional agreement screen's arguments from a Bundle or a SavedStateHandle. Both
 * paths require the agreementCountries key but accept a null value for it. Both copy the stored
 * Parcelable array into a typed AgreementCountry array.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry

/**
 * 追加同意画面の引数。同意対象の国や地域を保持する
 */
data class AdditionalAgreementFragmentArgs(
    val agreementCountries: Array<AgreementCountry>?,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): AdditionalAgreementFragmentArgs {
            // Sets this class's loader so the Bundle can recreate AgreementCountry objects from
            // their parcelled form.
            bundle.classLoader = AdditionalAgreementFragmentArgs::class.java.classLoader
            // A present key with a null value yields a null field; only an absent key throws.
            val __agreementCountries = if (bundle.containsKey("agreementCountries")) {
                bundle.getParcelableArray("agreementCountries")?.let {
                    // getParcelableArray returns a Parcelable array, so the elements are cast one
                    // by one into a new array of the same size, and an element of any other type
                    // fails with ClassCastException.
                    Array<AgreementCountry>(it.size) { index ->
                        it[index] as AgreementCountry
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"agreementCountries\" is missing and does not have an android:defaultValue")
            }
            return AdditionalAgreementFragmentArgs(
                __agreementCountries,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdditionalAgreementFragmentArgs {
            val __agreementCountries = if (savedStateHandle.contains("agreementCountries")) {
                // Same copy as fromBundle, with the stored value read as a Parcelable array.
                savedStateHandle.get<Array<Parcelable>>("agreementCountries")?.let {
                    Array<AgreementCountry>(it.size) { index -> it[index] as AgreementCountry }
                }
            } else {
                throw IllegalArgumentException("Required argument \"agreementCountries\" is missing and does not have an android:defaultValue")
            }
            return AdditionalAgreementFragmentArgs(__agreementCountries)
        }
    }
}
