/*
 * Collects one of the reserve fragment's view-model flows, picked by kind, with a handler built
 * for it. Events and coupon lists get their own handler types, while errors, paging, loading and,
 * for every other kind, categories share one class told apart by its first argument, 0 to 3.
 */
package app.benefit.ui

import app.mycollection.CollectMemoCoroutine

import app.flow.FlowCollectors

import kotlinx.coroutines.CoroutineScope

class EventCollector(
    val kind: Int,
    val viewModel: BenefitReserveFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel.benefitViewModel
        when (kind) {
            0 -> FlowCollectors.collect(vm.events, ReserveEventBlock(viewModel, null))
            1 -> FlowCollectors.collect(vm.couponListState, CollectMemoCoroutine(viewModel, null, 3))
            2 -> FlowCollectors.collect(vm.errorState, PlaybackServiceMainController3(0, null, viewModel))
            3 -> FlowCollectors.collect(vm.pagingState, PlaybackServiceMainController3(1, null, viewModel))
            4 -> FlowCollectors.collect(vm.loadingState, PlaybackServiceMainController3(2, null, viewModel))
            else -> FlowCollectors.collect(vm.categoryListState, PlaybackServiceMainController3(3, null, viewModel))
        }
    }
}
