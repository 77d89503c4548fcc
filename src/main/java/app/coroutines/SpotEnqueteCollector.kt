package app.coroutines

import app.contents.viewmodel.MyStationLoadLambda
import app.core2.EventSender
import app.navigation.args.ActionGlobalToEnqueteDialog
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

// Collects the spot screen's contents: loads the station list and opens the questionnaire dialog on the spot timeline
// (DispatchLambda's kind 1, moved out: BrivoZoFragment and MyStationLoadLambda are outside the build).
class SpotEnqueteCollector(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        when (kind) {
            1 -> {
                val spots = value as ContentsList
                val fragment = target as BrivoZoFragment
                val viewModel = fragment.viewModel
                // The station load is launched before the destination check, so it runs whether or
                // not the dialog is opened.
                u7.b1_2.l(viewModel).launch { MyStationLoadLambda(viewModel, 0)(this) }
                val destination = EventSender.findNavController(fragment).currentDestination
                // The enquete dialog opens only when the current destination's id is
                // spotFragmentRenewal; a null destination skips it.
                if (destination != null && destination.id == R.id.spotFragmentRenewal) {
                    val sender = EventSender.findNavController(fragment)
                    sender.navigate(ActionGlobalToEnqueteDialog(spots, true))
                }
                Unit
            }
        }
    }
}
