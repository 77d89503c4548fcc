/*
 * Draws the reservation info block for one facility item. Index 0 wraps this same class with index
 * 1 inside AppTheme, so the theme is applied once and the actual content renders in the else
 * branch.
 */
package app.map.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose5.ClickDebouncer
import app.ui.theme.AppTheme
import app.ui.theme.ReserveInfoContent
import zallato.`fun`.myroute.data.entity.map.Facility
import ui.binding.FacilityItemBinding
import zallato.`66`.FacilityDetailFragment

class FacilityDetailComposable(
    private val fragment: FacilityDetailFragment,
    private val facility: Facility,
    private val content: FacilityItemBinding,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (index) {
            0 -> AppTheme {
                FacilityDetailComposable(fragment, facility, content, 1)()
            }
            else -> {
                // The reservation info is recomputed from the facility on every recomposition.
                val reserveInfo = fragment.viewModel.facilityAvailabilityUseCase.toReserveInfo(facility)
                // Keying on fragment, content and facility keeps the same lambda across
                // recompositions until one of them changes. This in turn keeps the same debouncer
                // and its state.
                val onReserveClicked = remember(fragment, content, facility) {
                    { fragment.onReserveBtnClick(content, facility) }
                }
                // Taps pass through ClickDebouncer before they reach onReserveBtnClick.
                val debouncer = remember(onReserveClicked) { ClickDebouncer(onReserveClicked) }
                val debouncedOnClick = remember(debouncer) { debouncer::onClick }
                ReserveInfoContent(reserveInfo, null, debouncedOnClick)
            }
        }
    }
}
