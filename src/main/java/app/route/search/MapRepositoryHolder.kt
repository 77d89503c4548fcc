/*
 * Exposes the repository's map type as a state flow kept in the view model's scope, and passes a
 * chosen kind back to the repository by its code.
 */
package app.route.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flows.IndexedFlow
import app.map.support.ProductKind
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import mapdata.MapRepository

class MapRepositoryHolder(
    val mapRepository: MapRepository,
) : ViewModel() {
    /**
     * Reads ProductKind.Default until the upstream flow first emits.
     */
    val mapState: StateFlow<ProductKind> =
        IndexedFlow(mapRepository.mapTypeFlow, 10).stateIn(viewModelScope, r70.v1_2.b, ProductKind.Default)

    /** Stores the chosen map type. */
    fun selectMapType(kind: ProductKind) = mapRepository.setMapType(kind.code)
}
