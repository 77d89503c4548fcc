/*
 * Turns map events into coroutines launched in the view model's scope, and each handler returns
 * without launching when its input does not qualify.
 */
package app.route.search

import app.category.ScaleTable
import app.coroutine.MultiCaseSuspendLambda
import app.lifecycle.ext.viewModelScope
import app.mycollection.SpotActionLambda
import kotlinx.coroutines.launch

class MapEventHandler(private val viewModel: MainMapViewModel) {

    fun handleBizCompany(item: ShareCycleBizCompanyItem?) {
        // A null item launches nothing; otherwise its bizCompanyCd is handed to the launched
        // block.
        item ?: return
        viewModel.viewModelScope.launch(block = SpotActionLambda(viewModel, item.bizCompanyCd))
    }

    fun handleCameraPosition(source: CameraPositionSource?) {
        (source as? TransportationCategory)?.item?.type?.let {
            // Only a TransportationCategory whose item type is "101" launches, passing the camera
            // target and zoom-derived scale as strings.
            if (it == "101") {
                val position = source.getCameraPosition()
                viewModel.viewModelScope.launch(
                    block = MultiCaseSuspendLambda(viewModel,
                        position.target.latitude.toString(),
                        position.target.longitude.toString(),
                        ScaleTable.scaleForSpeed(position.zoom).toString()
                    )
                )
            }
        }
    }

}
