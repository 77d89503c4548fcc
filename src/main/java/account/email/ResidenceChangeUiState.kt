/*
 * Immutable screen state for changing residence, replaced by copy on every update;
 * agreementCountries is nullable and starts null until a fetch fills it.
 */
package account.email

import agreement.Agreement
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry

data class ResidenceChangeUiState(
    val agreement: Agreement,
    val isLoading: Boolean,
    val residence: ResidenceCountries,
    val agreementCountries: List<AgreementCountry>?,
    val action: ResidenceChangeAction,
    val dialog: AddressContinuation,
    val onClickChangeResidence: (ResidenceCountries) -> Unit,
)
