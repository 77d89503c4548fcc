package account.email

import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/**
 * UI action carrying the residence country to change to.
 */
data class GoResidenceChange(
    val countryOfResidence: ResidenceCountries,
) : UiAction
