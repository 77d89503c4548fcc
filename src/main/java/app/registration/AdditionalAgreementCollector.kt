/*
 * Supplies two suspend collectors for the additional-agreement fragment: collectAgreedThird passes
 * agreedThirdState to r70.t_2.h with a CollectSuspendLambda, and collectSubmitState passes
 * submitStateFlow with AdditionalAgreementDoneNavigation.
 */
package app.registration


import app.mycollection.CollectSuspendLambda

import zallato.`56`.AdditionalAgreementFragment

class AdditionalAgreementCollector(
    private val fragment: AdditionalAgreementFragment
) {
    suspend fun collectAgreedThird() {
        val flow = fragment.viewModel.agreedThirdState
        r70.t_2.h(flow, CollectSuspendLambda(fragment, null, 2))
    }

    suspend fun collectSubmitState() {
        val flow = fragment.viewModel.submitStateFlow
        r70.t_2.h(flow, AdditionalAgreementDoneNavigation(fragment))
    }
}
