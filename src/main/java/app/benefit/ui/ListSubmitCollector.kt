/*
 * Pushes new data from the view model into the ticket contents adapters. Ticket lists also drive
 * the footer and placeholder adapters from the skeleton flag, while category data replaces the
 * category adapter's state and refreshes it fully.
 */
package app.benefit.ui

import ticket.Category2

internal suspend fun BenefitTicketContentsFragment.submitTicketList(ticketList: List<Any?>) {
    ticketListAdapter.submitList(ticketList)

    // The skeleton flag is read once here, so a later change to it does not re-run this logic.
    val showSkeleton = benefitViewModel.ticketState.showSkeleton.value

    val placeholders = ticketList.isEmpty()
    updateTicketContent(ticketFooterAdapter, showSkeleton)
    // With the skeleton on, the placeholder adapter gets false even for an empty list; otherwise
    // it gets true exactly when the list is empty. Example: skeleton off, empty list → true.
    if (showSkeleton) {
        updateTicketContent(ticketListPlaceholderAdapter, false)
    } else {
        updateTicketContent(ticketListPlaceholderAdapter, placeholders)
    }
}

internal suspend fun BenefitTicketContentsFragment.submitSectionList(sectionList: List<Any?>) {
    ticketSectionAdapter.submitList(sectionList)
}

internal suspend fun BenefitTicketContentsFragment.submitCategoryList(categoryList: List<String>) {
    benefitTicketCategoryAdapter.items = categoryList
    benefitTicketCategoryAdapter.notifyDataSetChanged()
}

internal suspend fun BenefitTicketContentsFragment.submitSelectedCategory(category: Category2?) {
    // A null category leaves the previous selection in place.
    if (category != null) {
        benefitTicketCategoryAdapter.secondaryCallback = category
        benefitTicketCategoryAdapter.notifyDataSetChanged()
    }
}
