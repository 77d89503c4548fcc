/*
 * Runs an EnqueteDialogCollector for otherDialog inside repeatOnLifecycle on dialog's view
 * lifecycle at the given state. The lifecycle comes from dialog, while the collector works on
 * otherDialog.
 */
package app.fragment2

import androidx.lifecycle.Lifecycle
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import app.lifecycle.ext.repeatOnLifecycle

class EnqueteDialogLifecycleJob(
    private val dialog: EnqueteDialog,
    private val state: Lifecycle.State,
    private val otherDialog: EnqueteDialog,
    private val kind: Int
) {

    suspend operator fun invoke() {
        val lifecycleOwner = dialog.viewLifecycleOwner

        when (kind) {
            0 -> lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                EnqueteDialogCollector(kind, otherDialog)()
            }

            1 -> lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                EnqueteDialogCollector(kind, otherDialog)()
            }

            else -> lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                // Any other kind is narrowed to 2. For example, kind 7 builds
                // EnqueteDialogCollector(2, otherDialog), so the collector only ever sees 0, 1 or
                // 2.
                EnqueteDialogCollector(2, otherDialog)()
            }
        }
    }
}
