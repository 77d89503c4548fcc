/*
 * Handles two actions of the reserve-history detail screen, chosen by index. Index 0 derives a
 * company from the start port and navigates to the reserve ticket detail with that company and the
 * start coordinates. Any other index shows a cancellation-done Snackbar above the bottom
 * navigation bar.
 */
package app.dispatch6

import android.view.View
import androidx.fragment.app.Fragment
import app.banner.BizCompanyLookup
import androidx.navigation.fragment.findNavController
import app.navigation.args.ActionGlobalToReserveTicketDetailFragment
import com.google.android.material.snackbar.Snackbar as BarNotice
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment

class ReserveActionCallback(val fragment: DocomoBSReserveHistoryDetailFragment, val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                val fragment = fragment
                if (fragment != null) {
                    // The first three characters of the port id are the company code
                    val companyCode = fragment.viewModel.uiState.value?.detail
                        ?.startPortInfo?.portId
                        ?.substring(0, 3)
                    // A null state, detail, port or port id skips navigation. Otherwise the port
                    // id needs at least three characters or substring throws, and the !! throws if
                    // the lookup finds no company. The coordinates are read again from the current
                    // state and may be null.
                    if (companyCode != null) {
                        val company = BizCompanyLookup().findByCompanyCode(companyCode)!!
                        val startLat = fragment.viewModel.uiState.value?.detail
                            ?.startPortInfo?.lat
                        val startLng = fragment.viewModel.uiState.value?.detail
                            ?.startPortInfo?.lng
                        val directions = ActionGlobalToReserveTicketDetailFragment(null, company, startLat, startLng)
                        fragment.findNavController().navigate(directions)
                    }
                }
            }

            else -> {
                val fragment: Fragment = fragment
                // requireView and requireActivity throw when the fragment has no view or activity,
                // so the notice is shown only while the fragment is added; 0 is Snackbar's long
                // duration.
                if (fragment.isAdded) {
                    val notice = BarNotice.make(
                        fragment.requireView(),
                        R.string.docomo_bs_reserve_history_detail_cancel_done,
                        0
                    )
                    notice.setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                    notice.show()
                }
            }
        }
    }
}
