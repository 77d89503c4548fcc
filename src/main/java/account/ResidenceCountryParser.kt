package account

import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

internal object ResidenceCountryParser {

    /**
     * Exact, case-sensitive match, so "Japan" or an empty string maps to OTHER.
     */
    @JvmStatic
    fun fromName(value: String): ResidenceCountries = when(value) {
        "JAPAN" -> ResidenceCountries.JAPAN
        else -> ResidenceCountries.OTHER
    }
}

/**
 * The residence for the ISO 3166 country code that the server sends: "JP" is Japan, any other code
 * OTHER.
 */
fun ResidenceCountries.Companion.fromIsoCountryCode(isoCountryCode: String): ResidenceCountries =
    if (isoCountryCode == "JP") ResidenceCountries.JAPAN else ResidenceCountries.OTHER
