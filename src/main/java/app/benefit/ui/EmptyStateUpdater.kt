/*
 * Two near-identical classes decide which sections of a fragment are visible, based on the loading
 * flag and the current content list. Each update suspends until contentList emits its first value,
 * then shows the contents section exactly when loading. The header is hidden while loading;
 * otherwise it is shown only for an empty list.
 */
package app.benefit.ui

import kotlinx.coroutines.flow.first

/**
 * Handles empty-state logic for [BenefitCouponContentsFragment].
 */
class EmptyStateUpdater(private val target: BenefitCouponContentsFragment) {

    suspend fun update(isLoading: Boolean) {
        val list = target.benefitViewModel.contentList.first()
        // A null list counts as empty: null?.isEmpty() is null, and null != false is true.
        val isEmpty = list?.isEmpty() != false

        val headerAdapter = target.headerAdapter
        val contentsAdapter = target.diffCallback
        target.setSectionVisible(contentsAdapter, isLoading)
        if (isLoading) {
            target.setSectionVisible(headerAdapter, false)
            return
        }

        target.setSectionVisible(headerAdapter, isEmpty)
    }
}

/**
 * Handles empty-state logic for [BenefitListFragment].
 */
class BenefitListEmptyStateUpdater(private val target: BenefitListFragment) {

    suspend fun update(isLoading: Boolean) {
        val list = target.benefitViewModel.contentList.first()
        val isEmpty = list?.isEmpty() != false

        val headerAdapter = target.headerAdapter
        val contentsAdapter = target.diffCallback
        target.setSectionVisible(contentsAdapter, isLoading)
        if (isLoading) {
            target.setSectionVisible(headerAdapter, false)
            return
        }

        target.setSectionVisible(headerAdapter, isEmpty)
    }
}
