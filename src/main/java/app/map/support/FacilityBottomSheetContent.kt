/*
 * Shows a facility's reservation info inside AppTheme. The info comes from the view model's
 * reserveInfoMapper, and a debounced reserve click goes back to the fragment's onReserveClicked.
 */
package app.map.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose5.ClickDebouncer
import app.ui8.AppTheme
import app.ui8.ReserveInfoContent
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment

class FacilityBottomSheetContent(
    private val fragment: MainMapBottomSheetFragment,
    private val facility: Facility,
) {

    @Composable
    fun Content() {
        AppTheme {
            val viewModel = fragment.viewModel
            // This call is not remembered, so the info is rebuilt on every recomposition.
            val reserveInfo = viewModel.reserveInfoMapper.buildFacilityInfo(facility)
            // Keying on fragment and facility keeps one lambda across recompositions, so the
            // debouncer below is rebuilt only for a new facility; requireView is read only when a
            // click fires.
            val onReserveClick = remember(fragment, facility) {
                { fragment.onReserveClicked(fragment.requireView(), facility) }
            }
            val clickDebouncer = remember(onReserveClick) { ClickDebouncer(onReserveClick) }
            val onClick = remember(clickDebouncer) { clickDebouncer::handleClick }
            // 共通のReserveInfoContentを使用
            ReserveInfoContent(reserveInfo, Modifier, onClick)
        }
    }
}
