/*
 * Key listener for the code-input dialog that consumes the back key while the view model's results
 * flag is true. It matches the close action, which also refuses to navigate up then.
 */
package app.coupon.detail

import android.content.DialogInterface
import android.view.KeyEvent
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog

class CouponInputKeyListener constructor(private val dialog: CouponInputCodeDialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Swallow the back key while the flag is set
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val inputValid = this.dialog.viewModel.results.value
            if (inputValid != null && inputValid) return true
        }
        // Returning false lets other keys, and back while the flag is null or false, take their
        // normal handling.
        return false
    }
}
