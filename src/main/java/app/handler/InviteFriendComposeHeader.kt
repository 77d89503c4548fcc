/*
 * Builds the Compose header of the invite-friend campaign screen in two nested composable lambdas.
 * Kind 0 wraps the content in AppTheme and hosts a remembered kind 1 lambda. Kind 1 collects the
 * campaign detail and the expand flag from the fragment's view model, then renders the header with
 * its title, expand state and click handler.
 */
package app.handler

import app.dispatch4.ComposableLambdas
import app.flow.ActionFunction
import app.ui7.CouponCompany
import app.ui8.AppTheme
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse
import zallato.`52`.InviteFriendCampaignFragment
import runtime.snapshot.ComposerConstants
import runtime.snapshot.ComposerSession
import runtime.snapshot.collectState
import runtime.snapshot.collectStateWithInitial

class InviteFriendComposeHeader(
    private val fragment: InviteFriendCampaignFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                p1 as ComposerSession
                p2 as Int

                // Skip check
                if (p1.shouldExecute(p2 and 0b1, p2 and 0b11 != 0b10)) {
                    AppTheme.Content(
                        ComposableLambdas.rememberLambda(-1865527658, InviteFriendComposeHeader(fragment, 1), p1),
                        p1,
                        6,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                p1 as ComposerSession
                p2 as Int

                // Skip check
                if (p1.shouldExecute(p2 and 0b1, p2 and 0b11 != 0b10)) {
                    val responseState = collectState(fragment.viewModel.campaignsDetailResponse, p1)
                    // Until the flow emits, the expand flag reads false.
                    val expandState = collectStateWithInitial(fragment.viewModel.isNeedToExpand, false, p1, 48)
                    val response = responseState.value as GetCampaignsDetailResponse?
                    val titleText = response?.campaignDetail?.mainTitle ?: ""
                    val needExpanded = expandState.value as Boolean

                    // Click handler is remembered for as long as the fragment instance stays the same
                    val fragmentChanged = p1.changed(fragment)
                    var onClick = p1.rememberedValue()
                    // A new ActionFunction is built on first composition or when the fragment has
                    // changed, and it is stored for later recompositions.
                    if (fragmentChanged || onClick === ComposerConstants.Empty) {
                        onClick = ActionFunction(fragment, 17)
                        p1.updateRememberedValue(onClick)
                    }

                    CouponCompany.content(0, null, titleText, onClick as Function0<*>, p1, needExpanded)
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
