/*
 * Turns a ComposeView into a no-argument back action, and kind picks the step run on each invoke.
 */
package app.fragment2

import androidx.compose.ui.platform.ComposeView
import app.support.findNavController
import app.support.findRegistryOwner

class ComposeViewCallback (val view: ComposeView, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // Only 0 and 1 are special; every other kind, negatives included, falls to navigateUp on
        // the nav controller.
        when (kind) {
            0 -> {
                view.findNavController().popBackStack()
            }

            1 -> {
                view.findRegistryOwner().navigateUp()
            }

            else -> {
                view.findNavController().navigateUp()
            }
        }
    }
}
