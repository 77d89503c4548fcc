/*
 * Backs a country picker whose list comes from the navigation arguments or, when those are empty,
 * from the repository, and filterCountries narrows it by name. allCountries keeps the unfiltered
 * source, countries holds what the screen shows, and keyword mirrors the last search text.
 */
package zallato.`fun`.myroute.viewmodel.account.mobile

import base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.CountryCodeRepository
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CountryCodeSelectViewModel(
    private val internationalCodeRepository: CountryCodeRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val countryCodeSelectArgs = CountryCodeSelectArgs.fromSavedStateHandle(
        savedStateHandle
    )

    val countries: MutableStateFlow<List<Country>> = MutableStateFlow(
        countryCodeSelectArgs.countries.toList()
    )
    val keyword = MutableStateFlow("")

    /**
     * Unfiltered source for every search; it starts as the passed list and is replaced once the
     * fetch in init completes, so a search made before then runs against the empty passed list.
     */
    private var allCountries: List<Country> = countryCodeSelectArgs.countries.toList()


    init {
        // Only an empty argument list triggers a fetch, and the repository is called with an empty
        // string.
        if (countryCodeSelectArgs.countries.isEmpty()) {
            /*
             * ここで国際電話コード国リストを取得する。;
             */
            viewModelScope.launch {
                allCountries = internationalCodeRepository.getCountries("")
                countries.emit(allCountries)
            }
        }
    }


    fun filterCountries(keyword: String) {
        viewModelScope.launch {
            this@CountryCodeSelectViewModel.keyword.emit(keyword)
            if (keyword.isNotEmpty()) {
                // Filtering always starts from the full list (passed or fetched), not from what countries
                // currently holds.
                val filteredCountries = allCountries.filter {
                    // Case-insensitive substring match on the name: keyword "JAP" lowercases to
                    // "jap" and keeps "Japan" but drops "Jamaica".
                    it.name.lowercase().contains(keyword.lowercase())
                }
                countries.emit(filteredCountries)

            } else {
                /* なにも文字列が入っていないときは全国を表示する。 */
                countries.emit(allCountries)
            }
        }
    }

}
