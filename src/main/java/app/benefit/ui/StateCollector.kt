/*
 * Collects one view-model flow of the coupon-contents fragment, picked by kind, into a matching
 * handler. Events and categories have their own handlers, while loading, error, coupon list and,
 * for any other kind, paging share one class indexed 0 to 3.
 */
package app.benefit.ui

import app.flow.FlowCollectors

import kotlinx.coroutines.CoroutineScope

class StateCollector(
    val kind: Int,
    val viewModel: BenefitCouponContentsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel.benefitViewModel
        when (kind) {
            0 -> FlowCollectors.collect(vm.events, ReserveStateBlock(viewModel, null))
            1 -> FlowCollectors.collect(vm.categoryListState, StateChangeBlock(0, viewModel, null))
            2 -> FlowCollectors.collect(vm.loadingState, CouponStateBlock(0, null, viewModel))
            3 -> FlowCollectors.collect(vm.errorState, CouponStateBlock(1, null, viewModel))
            4 -> FlowCollectors.collect(vm.couponListState, CouponStateBlock(2, null, viewModel))
            else -> FlowCollectors.collect(vm.pagingState, CouponStateBlock(3, null, viewModel))
        }
    }
}
