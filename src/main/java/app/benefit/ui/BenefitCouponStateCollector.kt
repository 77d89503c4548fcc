/*
 * A suspend function object that collects one BenefitDetailFragment view-model flow, chosen by
 * type, and passes each value to a matching collector.
 */
package app.benefit.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BenefitCouponStateCollector(
    private val type: Int,
    private val fragment: BenefitDetailFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Types 0 and 1 handle the selected category and list events. Types 2 to 4 send
        // dealCoupon, ownCoupon and freeTicket to LayoutModelCollector with indexes 0 to 2. Any
        // other value collects favoriteFacility with index 3.
        when (this.type) {
            0 -> {
                fragment.viewModel.selectedCategory.collectLatest(SelectedCategoryCollector(fragment))
            }
            1 -> {
                fragment.viewModel.listEvent.collectLatest(RecyclerEventCollector(1, fragment))
            }
            2 -> {
                fragment.viewModel.dealCoupon.collectLatest(LayoutModelCollector(0, fragment))
            }
            3 -> {
                fragment.viewModel.ownCoupon.collectLatest(LayoutModelCollector(1, fragment))
            }
            4 -> {
                fragment.viewModel.freeTicket.collectLatest(LayoutModelCollector(2, fragment))
            }
            else -> {
                fragment.viewModel.favoriteFacility.collectLatest(LayoutModelCollector(3, fragment))
            }
        }
    }
}
