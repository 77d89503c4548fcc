package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

/**
 * The train operation status sheet (OperationStatusBottomSheetDialog), its arguments under the names that
 * TrainOperationViewModelArgs reads: the operation to show, or the link whose operation is fetched.
 */
data class ActionGlobalToOperationStatusBottomSheet(
    val info: TrainOperationInfo?,
    val linkId: String?
) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToOperationStatusBottomSheet
    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("info", info)
        putString("linkId", linkId)
    }
}
