/*
 * Rebuilds the country code selection screen's navigation arguments from either a Bundle or a
 * SavedStateHandle. Each factory checks that the countryList key is present and non-null, then
 * turns the stored Parcelable array into an Array<Country> of the same length and order.
 */
package app.account

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.value.Country

import util.ParcelUtils

data class CountryCodeSelectFragmentArgs(
    val countryList : Array<Country>,
) : NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryCodeSelectFragmentArgs {
            val key = "countryList"

            if (!ParcelUtils.hasArgument(bundle, "bundle",
                    CountryCodeSelectFragmentArgs::class.java, key)) {
                throw IllegalArgumentException("Required argument " +
                        "\"countryList\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to Country, so a Parcelable of another type throws
            // ClassCastException. A stored array of three countries yields those three in their
            // stored order.
            val array = bundle.getParcelableArray(key)   //array of parcelable in bundle
            val arrayCountrys = if (array != null) {
                val size = array.size
                val countries = Array(size) { array[it] as Country }
                countries
            }
            else
                throw IllegalArgumentException("Argument " +
                        "\"countryList\" is marked as non-null but was passed a null value.")
            return CountryCodeSelectFragmentArgs(arrayCountrys)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CountryCodeSelectFragmentArgs {
            // Presence is checked apart from nullness, so a missing key and a stored null give
            // different messages.
            if (!savedStateHandle.contains("countryList")) {
                throw IllegalArgumentException("Required argument \"countryList\" is missing and does not have an android:defaultValue")
            }
            val array = savedStateHandle.get<Array<Parcelable>>("countryList")
                ?: throw IllegalArgumentException("Argument \"countryList\" is marked as non-null but was passed a null value.")
            return CountryCodeSelectFragmentArgs(Array(array.size) { array[it] as Country })
        }
    }
}
