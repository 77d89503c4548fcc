/*
 * Converts a countries response into a list of Country values, copying name and ISO code and
 * prefixing each ISD code with a plus sign to form the country code.
 */
@file:JvmName("CountryMapper")

package app.mapper

import app.compose.search.GeneralUtils
import zallato.`fun`.myroute.data.client.rest.response.GetCountriesResponse
import zallato.`fun`.myroute.data.value.Country

fun GetCountriesResponse.toCountries(): ArrayList<Country> {
    return countryList.map { country ->
        Country(
            name = country.name,
            countryCode = GeneralUtils.concatStrings("+", country.isdCode),
            isoCode = country.isoCode
        )
    } as ArrayList<Country>
}
