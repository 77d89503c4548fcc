package agreement2

import agreement.AgreementUpdateFragmentDirections
import app.core2.EventSender as FragmentNavigation
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment

/**
 * DispatchSuspendLambda's kind 22, moved out as it stands: on each agreement update event, goes to the bottom navigation's my page tab
 * from the fragment that externalActions holds (AgreementCollectSuspendLambda's events collector). It stays outside the build with
 * AgreementUpdateFragment (its fragment component, AgreementUpdateScreen and the view model's members are in no form that compiles).
 */
class AgreementUpdateDoneNavigation(private val creationContext: Any?) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val externalActions = (creationContext as AgreementUpdateFragment).externalActions
        val directions = AgreementUpdateFragmentDirections.showBottomNavAccount()
        // Navigation uses the fragment held by externalActions, not the receiver itself.
        FragmentNavigation.findNavController(externalActions.fragment).navigate(directions)
    }
}
