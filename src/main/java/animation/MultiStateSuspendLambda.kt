package animation

import agreement.TermsMode
import app.walkthrough.ShowApiError
import app.walkthrough.WalkThroughViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException

/**
 * The coroutine body that WalkThroughViewModel.loadTermsIfEmpty launches (no file held it): the
 * terms of every country for [arg] (a TermsMode), once the confidential store holds its token.
 */
class MultiStateSuspendLambda(val target: Any, val arg: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = target as WalkThroughViewModel
        vm._state.update { it.copy(isLoading = true) }
        try {
            vm.awaitTermsWithTimeout()
            val agreement = vm.visitRepository.fetchAgreements(arg as TermsMode, vm._state.value.chosenCountryName.orEmpty())
            vm._state.update { it.copy(termsOfCountries = agreement.agreementCountries) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            vm._state.update { it.copy(action = ShowApiError) }
        } finally {
            vm._state.update { it.copy(isLoading = false) }
        }
    }
}
