package app.route.search

import androidx.lifecycle.MutableLiveData
import app.lifecycle.ext.BaseViewModel
import app.ticket8.LocationRepository

class AddressSearchViewModel(locationRepository: LocationRepository) : BaseViewModel() {
    /**
     * Query and candidates both start empty.
     */
    val query = MutableLiveData("")
    var candidates: List<*> = emptyList<Any>()
}
