package account.email

import zallato.`13`.AgreementCountry

/**
 * Navigation state carrying the countries offered by the country-code picker.
 */
data class GoToCountryCodeSelect(val countries: ArrayList<AgreementCountry>) : StateHolder
