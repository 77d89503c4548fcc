/*
 * Bottom sheet dialog that sets its window type to LAST_SUB_WINDOW only on first creation; when
 * restored from saved state, the type is left unchanged.
 */
package app.sheet

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class OverlayBottomSheet : BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            dialog?.window?.setType(WindowManager.LayoutParams.LAST_SUB_WINDOW)
        }
    }
}
