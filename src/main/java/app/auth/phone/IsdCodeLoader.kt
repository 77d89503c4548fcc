/*
 * Sets a starting dialing code in the view model's phone number. Mode 0 uses +81 when the ticket
 * asks for Japan, else the first country's code; any other mode fetches and stores countries, then
 * reruns in mode 0 with them.
 */
package app.auth.phone

import zallato.`fun`.myroute.data.value.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private class IsdCodeLoader(
    private val mode: Int,
    private val viewModel: PhoneInputViewModel,
    private val countries: List<Country>? = null,
) {
    suspend fun load(scope: CoroutineScope) {
        if (mode == 0) {
            if (viewModel.ticketInfo.isValidateJapan) {
                viewModel.phoneNumber.value = "+81"
            } else {
                // Mode 0 outside Japan needs a non-empty list.
                viewModel.phoneNumber.value = countries!!.first().isdCode
            }
        } else {
            val data = viewModel.internationalCodeRepository.fetchCountries("")
            viewModel.countries.value = data
            viewModel.viewModelScope.launch {
                IsdCodeLoader(0, viewModel, data).load(this)
            }
        }
    }
}
