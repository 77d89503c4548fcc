/*
 * Holds the countries offered by the dialing code picker and narrows them by a search text. The
 * list comes from navigation arguments, or from the repository when none were passed. countries is
 * recomputed whenever either flow changes, so callers only set the query or the list.
 */
package app.auth.phone

import app.account.CountryCodeSelectFragmentArgs
import app.account.state.DebouncedClickView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import zallato.`fun`.myroute.data.value.Country
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ticket8.AuthRestClient

class CountryListViewModel(
    private val internationalCodeRepository: AuthRestClient,
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {
    private val countryAdapter: CountryCodeSelectFragmentArgs = CountryCodeSelectFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Held in a flow so that a fetched list replaces it and reruns the filter.
     */
    private val allCountries = MutableStateFlow(countryAdapter.countryList.toList())
    val searchQuery = MutableStateFlow("")

    /** The countries whose name or dialing code holds the search text, as the country select screen lists them. */
    val countries: StateFlow<List<Country>> = combine(allCountries, searchQuery) { list, query ->
        list.filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) || it.isdCode.contains(query.trim()) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, allCountries.value)

    init {
        // No countries passed in: load them from the repository
        if (countryAdapter.countryList.isEmpty()) {
            viewModelScope.launch {
                // Until this returns, countries stays the empty starting list.
                allCountries.value = internationalCodeRepository.fetchCountries("")
            }
        }
    }

    /**
     * A query of " ja " is trimmed to "ja" and matches names in any case or part of a dialing
     * code; a blank query shows all.
     */
    fun onQueryChanged(query: String) {
        searchQuery.value = query
    }

    fun clearQuery() {
        searchQuery.value = ""
    }
}
