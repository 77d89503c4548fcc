/*
 * Handles a chosen area and category pair by refreshing the fragment's filter, then logging an
 * analytics event with both names.
 */
package app.benefit.ui

import app.analytics4.AnalyticsLogger
import app.region.Region
import ticket.Category

/**
 * カテゴリー選択時トラッキングイベントの送信
 */
class TrackTicketStatusLambda(private val viewModel: BenefitTicketContentsFragment) {
    suspend operator fun invoke(value: Pair<Region.Area, Category>) {
        viewModel.onFilterChanged()
        AnalyticsLogger.logAreaEvent(
            "select_otoku_ticket_status",
            value.first.name,
            value.second.name,
        )
    }
}
