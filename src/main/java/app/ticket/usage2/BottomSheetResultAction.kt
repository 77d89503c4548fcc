package app.ticket.usage2

import androidx.navigation.fragment.findNavController
import zallato.`fun`.myroute.view.fragment.common.BottomSheetDialog

/**
 * ActionHandler's kind 11, moved beside the common bottom sheet: the tapped item goes back to the screen below under
 * "bottom_sheet_result", and the sheet closes.
 */
class BottomSheetResultAction(val target: BottomSheetDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        target.findNavController().apply {
            // Written to the previous entry's handle before popping. With no previous entry
            // the result is dropped, but the pop still happens.
            previousBackStackEntry?.savedStateHandle?.set("bottom_sheet_result", p1)
            popBackStack()
        }
    }
}
