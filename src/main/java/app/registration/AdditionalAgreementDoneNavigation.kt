package app.registration

import agreement.AgreementUpdateFragmentDirections
import app.core2.EventSender as FragmentNavigation
import zallato.`56`.AdditionalAgreementFragment

/**
 * DispatchSuspendLambda's kind 14, moved out as it stands: when the additional agreement's submit state is collected, goes to the
 * bottom navigation's my page tab (AdditionalAgreementCollector's submit state collector). It stays outside the build with
 * AdditionalAgreementFragment (its content and the view model's state/reset are in no form that compiles).
 */
class AdditionalAgreementDoneNavigation(private val creationContext: Any?) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val fragment = creationContext as AdditionalAgreementFragment
        val directions = AgreementUpdateFragmentDirections.showBottomNavAccount()
        FragmentNavigation.findNavController(fragment).navigate(directions)
    }
}
