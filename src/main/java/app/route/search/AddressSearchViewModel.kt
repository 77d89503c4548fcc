/*
 * Holds an address search's query text, starting empty, beside a candidate list that also starts
 * empty.
 */
package app.route.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ticket8.LocationRepository

class AddressSearchViewModel(locationRepository: LocationRepository) : ViewModel() {
    val query = MutableLiveData("")
    var candidates: List<*> = emptyList<Any>()
}
