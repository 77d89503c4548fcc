/*
 * Switches the enquete dialog's content by kind. Kind 0 swaps between the scroll view and the list
 * with its button. Any other kind only enables or disables the button.
 */
package app.fragment2

import androidx.core.view.isGone
import androidx.core.view.isVisible
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog

class EnqueteDialogVisibilityJob(
    private val kind: Int,
    private val dialog: EnqueteDialog
) {

    operator fun invoke(isVisible: Boolean) {
        when (kind) {
            0 -> {
                dialog.binding.scrollView.run {
                    isGone = isVisible
                }

                dialog.binding.recyclerView.run {
                    // The this. prefix is required, because inside run the bare name resolves to
                    // the parameter, not the view's property.
                    this.isVisible = isVisible
                }

                dialog.binding.button.run {
                    this.isVisible = isVisible
                }
            }

            else -> {
                dialog.binding.button.isEnabled = isVisible
            }
        }
    }

}
