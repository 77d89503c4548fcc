/*
 * Small one-shot helpers, each built with its data, push one piece of reserve-screen data into an
 * adapter of BenefitReserveFragment when submit or select is called. The list submitter also uses
 * the verified flag to decide whether the contents or header adapter is attached.
 */
package app.benefit.ui

import app.banner.SectionManageInfoList
import ticket.Category2

/**
 * Submit reserve lists.
 */
class ReserveListSubmitter(
    private val target: BenefitReserveFragment,
    private val list: List<Any>,
) {

    suspend fun submit() {
        target.reserveListAdapter.submitList(list)
        val isVerified = target.benefitViewModel.reserveState.isVerified.value
        val isEmpty = list.isEmpty()

        val contentsAdapter = target.contentsAdapter
        val headerAdapter = target.reserveHeaderAdapter
        target.setContentAdapterAttached(contentsAdapter, isVerified)
        // When verified, the header is detached whatever the list holds; otherwise it is attached
        // only for a list of zero items.
        if (isVerified) {
            target.setContentAdapterAttached(headerAdapter, false)
            return
        }

        target.setContentAdapterAttached(headerAdapter, isEmpty)
    }
}

/**
 * Submit reserve sections, leaving out those without mobilities unless they are ad slots.
 */
class ReserveSectionSubmitter(
    private val target: BenefitReserveFragment,
    private val sections: List<SectionManageInfoList>,
) {

    suspend fun submit() {
        // A section is dropped only if it has no mobilities and is not an ad slot, so an empty ad
        // slot still shows.
        val visibleSections = sections.filterNot { it.mobilities.isEmpty() && !it.isAdmob }
        target.reserveSectionAdapter.submitList(visibleSections)
    }
}

/**
 * Submit reserve categories.
 */
class ReserveCategorySubmitter(
    private val target: BenefitReserveFragment,
    private val categories: List<Category2>,
) {

    suspend fun submit() {
        target.benefitReserveCategoryAdapter.updateList(categories)
    }
}

/**
 * Mark the selected reserve category.
 */
class ReserveCategorySelector(
    private val target: BenefitReserveFragment,
    private val category: Category2?,
) {

    suspend fun select() {
        // A null category leaves the current selection unchanged.
        if (category == null) {
            return
        }

        target.benefitReserveCategoryAdapter.selectCategory(category)
    }
}
