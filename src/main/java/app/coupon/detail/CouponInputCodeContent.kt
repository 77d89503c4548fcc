/*
 * Composable body for the coupon code-input dialog's toolbar, where mode selects what is drawn.
 * Mode 0 wraps a remembered mode-1 instance in AppTheme. Any other mode collects the view model's
 * finish-enabled state and remembers a close action and a finish action built from
 * CouponInputCodeAction. It then hands them to ToolbarWithTitle as the navigation callback and a
 * trailing text item.
 */
package app.coupon.detail

import androidx.compose.runtime.State
import app.ui.common.AppTheme
import app.ui.common.collectState
import app.ui3.TextItem
import app.ui.toolbar.ToolbarWithTitle
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog
import app.dispatch4.ComposableLambdas
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import runtime.snapshot.ComposerEmpty

class CouponInputCodeContent constructor(
    private val dialog: CouponInputCodeDialog,
    private val mode: Int
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Wraps the toolbar content (mode 1) in the app theme
            0 -> {
                // The body runs only when shouldExecute allows it. Otherwise skipToGroupEnd skips
                // this group without emitting anything.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme(
                        ComposableLambdas.rememberLambda(-664338249, CouponInputCodeContent(dialog, 1), composer),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reading the state here ties recomposition to isFinishEnabled, so the finish
                    // item's enabled flag follows the view model.
                    val finishEnabledState: State = collectState(dialog.getViewModel().isFinishEnabled, composer)
                    val title = dialog.getString(R.string.ma_coupon_input_code_title)
                    val closeChanged = composer.changedInstance(dialog)
                    // On first composition rememberedValue returns EMPTY. Later passes reuse the
                    // stored action unless the dialog instance changed, so recompositions keep one
                    // handler instance.
                    var onClose = composer.rememberedValue()
                    val empty: ComposerEmpty = ComposerConstants.EMPTY
                    if (closeChanged || onClose === empty) {
                        onClose = CouponInputCodeAction(dialog, 0)
                        composer.updateRememberedValue(onClose)
                    }
                    val closeAction = onClose as () -> Unit
                    val finishLabel = dialog.getString(R.string.ma_common_finish)
                    val finishEnabled = finishEnabledState.value as Boolean
                    val finishChanged = composer.changedInstance(dialog)
                    // This second rememberedValue call reads the slot after the close action.
                    // Reordering the two remember blocks would hand each action the other's stored
                    // value.
                    var onFinish = composer.rememberedValue()
                    if (finishChanged || onFinish === empty) {
                        onFinish = CouponInputCodeAction(dialog, 1)
                        composer.updateRememberedValue(onFinish)
                    }
                    val finishAction = onFinish as () -> Unit
                    // Only the title, the close action and the finish text item carry data. The
                    // remaining positions get null, false or zero.
                    ToolbarWithTitle(
                        title,
                        closeAction,
                        null,
                        null,
                        false,
                        false,
                        null,
                        TextItem(finishLabel, finishAction, finishEnabled),
                        0L,
                        composer,
                        0,
                        380
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
