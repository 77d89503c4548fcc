/*
 * Each function logs a purchase back or close analytics event carrying the GaldeBex name and the
 * current ticket code, then pops the back stack scoped to the confirmation fragment.
 */
package app.galdebex.ui

import androidx.navigation.NavController
import app.navigation.ext.withCurrentDestination
import app.screen.AnalyticsEvent
import jp.co.toyota.myroute.R

/**
 * ticketCd is read from the state holder's current value at tap time, so the event carries the
 * ticket the screen shows at that moment.
 */
internal fun trackAndNavigateBack(viewModel: GaldeBexViewModel, navController: NavController) {
    viewModel.analytics.logEvent(
        AnalyticsEvent.TAP_OTOKU_TEIKI_PURCHASE_BACK,
        mapOf("title" to viewModel.galdeBexName, "ID" to viewModel.stateHolder.uiState.value.ticketCd),
    )
    navController.withCurrentDestination(R.id.priveLixConfirmationFragment) { popBackStack() }
}

/**
 * Differs from trackAndNavigateBack only in the event logged; the navigation step is identical.
 */
internal fun trackAndClose(viewModel: GaldeBexViewModel, navController: NavController) {
    viewModel.analytics.logEvent(
        AnalyticsEvent.TAP_OTOKU_TEIKI_PURCHASE_CLOSE,
        mapOf("title" to viewModel.galdeBexName, "ID" to viewModel.stateHolder.uiState.value.ticketCd),
    )
    navController.withCurrentDestination(R.id.priveLixConfirmationFragment) { popBackStack() }
}
