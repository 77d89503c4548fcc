package app.auth.phone

import app.account.CountryCodeSelectFragmentArgs
import app.account.state.DebouncedClickView
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ticket8.AuthRestClient

class CountryListViewModel(
    private val internationalCodeRepository: AuthRestClient,
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {
    /**
     * These arguments are read from the saved state handle.
     */
    private val countryAdapter: CountryCodeSelectFragmentArgs = CountryCodeSelectFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * A copy of the passed list seeds the flow, so a non-empty argument needs no fetch.
     */
    private val countries = MutableStateFlow(countryAdapter.countryList.toList())
    private val searchQuery = MutableStateFlow("")

    init {
        // No countries passed in: load them from the repository
        if (countryAdapter.countryList.isEmpty()) {
            // The fetch is tied to the view model's lifetime and is cancelled when it is cleared.
            viewModelScope.launch {
                countries.value = internationalCodeRepository.fetchCountries("")
            }
        }
    }
}
