/*
 * Click handler for the code-input dialog's toolbar, where the mode fixed at construction picks a
 * branch. Mode 0 is the close path and any other value is the submit path. The close path is
 * blocked by the same results flag that CouponInputKeyListener checks.
 */
package app.coupon.detail

import app.compose3.RouteLambda
import androidx.navigation.fragment.findNavController
import app.core2.hideKeyboard
import app.core2.onDestinationReached
import util.setNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog

class CouponInputCodeAction constructor(
    private val dialog: CouponInputCodeDialog,
    private val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            // Close the dialog unless the flag blocks it
            0 -> {
                val inputValid = dialog.viewModel.results.value
                // A null value counts as unset, so the dialog can close before results has emitted
                // anything.
                if (inputValid == null || inputValid == false) {
                    dialog.findNavController().navigateUp()
                }
            }
            // Hand the entered code back to the previous screen
            else -> {
                dialog.hideKeyboard()
                val value = dialog.viewModel.searchInput.value
                // A null input sends nothing and leaves the dialog open.
                if (value != null) {
                    // The result is stored before onDestinationReached runs, so it is already set
                    // when the navigation step happens.
                    setNavResult(dialog, "coupon_input_code_success", value)
                    dialog.onDestinationReached(R.id.coupon_input_code_dialog, RouteLambda(18))
                }
            }
        }
    }
}
