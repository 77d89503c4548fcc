package app.contents.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

/**
 * The train operation status sheet's arguments: the operation info already at hand, or the link
 * whose info is fetched (ActionGlobalToOperationStatusBottomSheet passes one of them).
 */
data class TrainOperationViewModelArgs(
    val info: TrainOperationInfo? = null,
    val linkId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TrainOperationViewModelArgs =
            TrainOperationViewModelArgs(
                savedStateHandle.get<TrainOperationInfo>("info"),
                savedStateHandle.get<String>("linkId"),
            )
    }
}
