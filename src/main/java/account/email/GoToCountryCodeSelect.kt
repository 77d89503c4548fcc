/*
 * State carrying the countries offered when choosing a country code.
 */
package account.email

import zallato.`fun`.myroute.data.value.Country as AgreementCountry

data class GoToCountryCodeSelect(val countries: ArrayList<AgreementCountry>) : StateHolder
