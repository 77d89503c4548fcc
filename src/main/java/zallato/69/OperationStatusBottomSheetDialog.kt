package zallato.`fun`.myroute.view.fragment.spot

import androidx.fragment.app.viewModels
import app.contents.viewmodel.TrainOperationViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The train operation status sheet (layout fragment_operation_status_bottom_sheet): it collects
 * its view model's infoState while started (app.fragment2.OperationStatusCoroutine).
 */
class OperationStatusBottomSheetDialog : BottomSheetDialogFragment() {
    val viewModel by viewModels<TrainOperationViewModel>()
}
