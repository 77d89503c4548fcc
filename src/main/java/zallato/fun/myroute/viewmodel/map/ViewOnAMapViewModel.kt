/*
 * Holds the device location flow, an address that starts empty, and a marker list assigned from
 * outside.
 */
package zallato.`fun`.myroute.viewmodel.map

import marker.MapMarker
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import zallato.`fun`.myroute.data.repository.LocationRepository

class ViewOnAMapViewModel(
    private val locationRepository: LocationRepository
) : BaseViewModel() {
    private val currentLocation = locationRepository.locationFlow()
    private val _address = MutableLiveData("")
    /**
     * The same mutable object as _address, so outside code can write it.
     */
    val address: MutableLiveData<String> = _address

    var routeItems: List<MapMarker> = emptyList()
}
