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
