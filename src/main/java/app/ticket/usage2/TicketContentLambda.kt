/*
 * Holds the composable bodies and the activation callback for the ticket terms-of-use bottom
 * sheet, chosen by kind. Kind 0 wraps a remembered kind 1 instance in the app theme. Kind 1
 * collects the view model's UI state, launches an effect keyed on its action and renders the
 * state. Any other kind takes an activation result and the activated key list, then dismisses the
 * sheet or shows an error dialog.
 */
package app.ticket.usage2

import app.dispatch4.ComposableLambdas
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseBottomSheetDialog
import app.ticket.ui.MultiCaseSuspendLambda
import runtime.snapshot.ComposeEffect
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import tq.AnalyticsEvent
import app.ticket5.TicketActivationResult
import app.ui7.TicketErrorMessages
import app.core2.ReplaceTextViews
import app.core2.showCommonDialogForFragmentWithDefaults
import app.ui8.NavigationComposeUtils
import app.ui8.ThemeAttrs
import app.ui8.ThemeComposables

class TicketContentLambda(val dialog: TicketTermsOfUseBottomSheetDialog, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                val changedFlags = p1 as Int
                // The body runs only when shouldExecute allows; a value of 2 in the low two bits
                // of changedFlags passes false, and a skipped body calls skipToGroupEnd.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    ThemeComposables.AppTheme(ComposableLambdas.rememberLambda(2135144063, TicketContentLambda(dialog, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p0 as Composer
                val changedFlags = p1 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val uiState = NavigationComposeUtils.collectWithCurrentLifecycle(dialog.sheetViewModel.uiState, composer)
                    val state = uiState.value as TicketTermsOfUseBottomSheetUiState
                    val action = state.action
                    // Uses or rather than || so both changed calls always run and the composer
                    // sees the same sequence of checks on every recomposition.
                    val stateChanged = composer.changed(dialog) or composer.changed(state)
                    var effect = composer.rememberedValue()
                    // The effect lambda is rebuilt when the dialog or state changed or nothing has
                    // been remembered yet, so the remembered lambda holds the current state.
                    if (stateChanged || effect === ComposerConstants.Empty) {
                        effect = MultiCaseSuspendLambda(dialog, state, null, 28)
                        composer.updateRememberedValue(effect)
                    }
                    ComposeEffect.launchedEffect(action, effect as Function2<Any?, Any?, Any?>, composer)
                    ReplaceTextViews.renderUiState(state, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val result = p0 as TicketActivationResult
                val activatedOwnKeyList = p1 as List<Any?>
                val isSuccess = result.isSuccess
                // On success the view event is logged with the screen id before the sheet is
                // dismissed with the activated keys.
                if (isSuccess) {
                    ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_OTOKU_TICKET_START, dialog.ticketArgs.screenId)
                    TicketTermsOfUseBottomSheetDialog.dismissAndSendTerms(dialog, activatedOwnKeyList, 2)
                } else {
                    val message = TicketErrorMessages.messageOf(result)
                    // Real newlines in the message become the two characters backslash and n; a
                    // null message is passed on as null.
                    dialog.showCommonDialogForFragmentWithDefaults(
                        message?.replace("\n", "\\n"),
                        positiveButtonText = dialog.getString(R.string.dialog_ok_button),
                        themeResId = R.style.Theme_Myroute_Dialog_CommonAlert,
                    )
                }
            }
        }
        return Unit
    }
}
