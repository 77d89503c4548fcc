package agreement2

import app.mycollection.CollectSuspendLambda
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment

/**
 * Collects the view model's state or events for [AgreementUpdateFragment], selected by [type].
 */
class AgreementCollectSuspendLambda(
    private val fragment: AgreementUpdateFragment,
    private val type: Int,
) {

    suspend fun run() {
        // Type 0 uses screenState with CollectSuspendLambda; any other type uses events with
        // AgreementUpdateDoneNavigation.
        when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                r70.t_2.h(viewModel.screenState, CollectSuspendLambda(fragment, null, null, 9))
            }

            else -> {
                val viewModel = fragment.viewModel
                r70.t_2.h(viewModel.events, AgreementUpdateDoneNavigation(fragment))
            }
        }
    }
}
