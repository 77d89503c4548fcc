/*
 * Applies one boolean to the ticket fragment's binding: it enables the reserve button, or shows
 * the bike return image or the title text, which become GONE and take no layout space when the
 * value is false.
 */
package app.reserve

import android.view.View

import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment

class ReserveButtonVisibilityUpdater(private val fragment: DocomoBSReserveTicketFragment, private val enabled: Boolean) {

    fun updateEnabled() {
        fragment.binding.reserveButton.isEnabled = enabled
    }

    fun updateBikeReturnImage() {
        fragment.binding.bikeReturnImage.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun updateTitleTextView() {
        fragment.binding.titleTextView.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
