/*
 * Either watches the selected pin with collectLatest, which cancels a running PinSuspendLambda
 * when a new value arrives, or clears selectedState.
 */
package app.route.search

import kotlinx.coroutines.flow.collectLatest

class RouteSearchInitializer(
    private val requestType: Int,
    private val viewModel: SpotMapViewModel
) {
    // 0: 選択ピンの監視、それ以外: 選択状態の解除
    suspend operator fun invoke() {
        if (requestType == 0) {
            viewModel.selected.collectLatest(PinSuspendLambda(viewModel))
        } else {
            viewModel.selectedState.value = false
            return
        }
    }
}
