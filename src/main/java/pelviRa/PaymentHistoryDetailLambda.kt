/*
 * Dispatches on kind to act as themed or plain composable content for the details fragment, or as
 * a two-string callback that reports a redirect to the fragment. The screen content creates a
 * kind-2 instance, remembered per fragment, and passes it to PriveLixSettingsEvents along with the
 * view model's events.
 */
package pelviRa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail.PelviRaDetailsFragment
import kotlin.Unit
import app.qrticket.OnRedirectToSms
import app.core2.PriveLixSettingsEvents
import app.core2.PelviRaDetailsComponents
import app.core2.onDestinationReached
import app.ui8.AppTheme

internal class PaymentHistoryDetailLambda(
    private val kind: Int,
    private val fragment: PelviRaDetailsFragment,
) : Function2<Any, Any, Unit> {
    // Kinds 0 and 1 are composable content: p1 is the Composer and p2 the change flags.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any): Unit = when(kind) {
        0-> run {
            (themedContent as Function2<Any, Any, Unit>).invoke(p1, p2)
        }

        1-> run {
            (screenContent as Function2<Any, Any, Unit>).invoke(p1, p2)
        }

        else-> run {
            // Both values must be strings or the casts throw ClassCastException; they are wrapped
            // with the fixed 3 and handed to onDestinationReached with the fragment's
            // destinationId.
            val passCd = p1 as String
            val applicationId = p2 as String
            val uiAction = OnRedirectToSms(passCd, applicationId, 3)
            fragment.onDestinationReached(fragment.destinationId, uiAction)
        }

    }

    private val themedContent: @Composable () -> Unit = {
        AppTheme {
            screenContent()
        }
    }

    private val screenContent: @Composable () -> Unit = {
        val viewModel = fragment.viewModel
        PriveLixSettingsEvents(viewModel.events, remember(fragment) { PaymentHistoryDetailLambda(2, fragment) })
        PelviRaDetailsComponents.DetailsScreen(remember(fragment) { PaymentHistoryDetailBack(fragment) }, viewModel)
    }
}
