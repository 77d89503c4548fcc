/*
 * Shows promotion dialogs as composables, and forwards screen events to a held BusStatusRequest.
 * showPromotionDialog chooses a dialog from the PromotionDialog value, caches callbacks built from
 * onAction, and hands the code to showCodeAddedDialog or showCodeObtainedDialog. Both of those
 * format a title with the code, read a message string, and delegate to showMessageDialog, which
 * opens a popup through ComposeViews. Each composable builds a changed-flags word from its own
 * arguments, runs or skips its body based on that word, and stores a block holding its arguments
 * on the returned restart scope.
 */
package app.promo.dialog

import androidx.compose.ui.Modifier
import animation.LambdaSwitchWithArgs
import app.cardregistration.ComposeActionLambda
import app.cardregistration.ConstantInvoker
import app.cardregistration.SwitchLambda
import app.dispatch4.ComposableLambda
import app.dispatch4.ComposableLambdas
import app.dispatch.ScreenContent
import app.gateway.Gateway
import app.layout.info.LayoutInfo
import app.ui8.ComposeViews
import app.promo.state.AddedDialogAction
import app.promo.state.AddedDialogRetry
import app.promo.state.CodeAdded
import app.promo.state.CodeObtained
import app.promo.state.NoPromotion
import app.promo.state.PromotionDialog
import app.ui7.StringResources
import app.ui.actions.ComposeLambda
import jp.co.toyota.myroute.R
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import runtime.snapshot.ScreenEvent
import ui.modifier.EmptyModifier
import util.ParcelUtils

class PromotionDialogs {
    val state = BusStatusRequest()

    fun dismiss() {
        state.reset()
    }

    /**
     * All four arguments, nulls included, are passed to state.handle unchanged.
     */
    fun handleEvent(
        event: ScreenEvent?,
        layoutInfo: LayoutInfo?,
        gateway: Gateway?,
        cameraEvent: CameraEvent?
    ) {
        state.handle(event, layoutInfo, gateway, cameraEvent)
    }

    companion object {
        /**
         * 特典プロモーションダイアログ表示
         */
        @JvmStatic
        fun showPromotionDialog(
            dialog: PromotionDialog,
            onAction: (Any?) -> Unit,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(-2001269684)
            // The dialog adds 4 if it changed and 2 if not, and onAction adds 32 or 16 in the same
            // way; both are ORed onto the caller's flags.
            val i = changedFlags or (if (composer.changed(dialog)) 4 else 2) or (if (composer.changedInstance(
                    onAction)
            ) 32 else 16)
            // The second argument is false only when the masked word equals 18, meaning unchanged
            // bits 2 and 16 are set and bit 1 is clear.
            if (composer.shouldExecute(
                    i and 1,
                    i and 19 != 18
                )
            ) {
                // NoPromotion still opens and closes an empty group, so nothing is shown.
                if (dialog == NoPromotion) {
                    composer.startReplaceableGroup(925188240)
                    composer.endReplaceableGroup(false)
                } else {
                    val empty = ComposerConstants.Default
                    if (dialog is CodeAdded) {
                        composer.startReplaceableGroup(-1383868639)
                        val code = dialog.code
                        // This is true when the onAction bits hold 32, meaning onAction was
                        // reported changed; the cached callback is then rebuilt from the new
                        // onAction.
                        val z = i and 112 == 32
                        var rememberedValue2 = composer.rememberedValue()
                        // The callback is also built on the first pass, while the slot still holds
                        // the Default marker.
                        if (z || rememberedValue2 == empty) {
                            rememberedValue2 = ConstantInvoker(11, onAction)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        val function0 = rememberedValue2 as () -> Unit
                        val z2 = i and 112 == 32
                        // This is a second cache slot, read after the first; both lookups must
                        // keep this order and count on every pass through this branch.
                        var rememberedValue3 = composer.rememberedValue()
                        if (z2 || rememberedValue3 == empty) {
                            rememberedValue3 = ConstantInvoker(12, onAction)
                            composer.updateRememberedValue(rememberedValue3)
                        }
                        val function02 = rememberedValue3 as () -> Unit
                        showCodeAddedDialog(
                            code,
                            function0,
                            function02,
                            composer,
                            0
                        )
                        composer.endReplaceableGroup(false)
                    } else if (dialog is CodeObtained) {
                        composer.startReplaceableGroup(-1383540008)
                        val code2 = dialog.code
                        val z3 = i and 112 == 32
                        var rememberedValue4 = composer.rememberedValue()
                        if (z3 || rememberedValue4 == empty) {
                            rememberedValue4 = ConstantInvoker(13, onAction)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        showCodeObtainedDialog(
                            code2,
                            rememberedValue4 as () -> Unit,
                            composer,
                            0
                        )
                        composer.endReplaceableGroup(false)
                    } else {
                        // Any PromotionDialog other than NoPromotion, CodeAdded or CodeObtained
                        // reaches this branch and throws the error returned by whenBranchError.
                        throw ParcelUtils.whenBranchError(925187213, composer, false)
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block keeps the caller's original changedFlags, not the computed i.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = SwitchLambda(dialog, onAction, changedFlags, 21)
            }
        }

        @JvmStatic
        fun showCodeAddedDialog(
            code: String,
            onRetry: () -> Unit,
            onDismiss: () -> Unit,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(1518239452)
            // This is the same scheme with a third argument: onDismiss adds 256 if it changed and
            // 128 if not.
            val i = changedFlags or (if (composer.changed(code)) 4 else 2) or (if (composer.changedInstance(
                    onRetry)
            ) 32 else 16) or (if (composer.changedInstance(onDismiss)) 256 else 128)
            // 147 masks bit 1 plus the three unchanged bits, and 146 means all three arguments
            // report unchanged with bit 1 clear.
            if (composer.shouldExecute(
                    i and 1,
                    i and 147 != 146
                )
            ) {
                // onRetry becomes the popup's dismiss callback, while the action content receives
                // both onDismiss and onRetry. (i shr 3 and 14) moves onRetry's 32 or 16 down to 4
                // or 2, the bits showMessageDialog reads for its first argument, so its own
                // onDismiss check is skipped. Adding 24576 fills the content bit pair, so
                // showMessageDialog also skips its content check.
                showMessageDialog(
                    onRetry,
                    null,
                    StringResources.formattedStringResource(
                        R.string.account_promotion_code_added_dialog_title,
                        arrayOf(code),
                        composer
                    ),
                    StringResources.stringResource(
                        R.string.account_promotion_code_added_dialog_msg,
                        composer
                    ),
                    ComposableLambdas.composableLambda(
                        -158649034,
                        AddedDialogAction(onDismiss, onRetry, 0),
                        composer
                    ),
                    composer,
                    (i shr 3 and 14) or 24576
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart block stores the code, both callbacks and the original changedFlags.
                endRestartGroup.block = AddedDialogRetry(code, onRetry, onDismiss, changedFlags, 0)
            }
        }

        /**
         * 特典取得ダイアログ表示
         */
        @JvmStatic
        fun showCodeObtainedDialog(
            code: String,
            onDismiss: () -> Unit,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(-972252412)
            // This uses the two-argument flag scheme of showPromotionDialog, with code in place of
            // dialog and onDismiss in place of onAction.
            val i = changedFlags or
                    (if (composer.changed(code)) 4 else 2) or
                    (if (composer.changedInstance(
                            onDismiss)
                    ) 32 else 16)
            if (composer.shouldExecute(
                    i and 1,
                    i and 19 != 18
                )
            ) {
                // The flag word is passed down as in showCodeAddedDialog, here shifting
                // onDismiss's 32 or 16 to 4 or 2.
                showMessageDialog(
                    onDismiss,
                    null,
                    StringResources.formattedStringResource(
                        R.string.account_promotion_code_obtained_dialog_title,
                        arrayOf(code),
                        composer
                    ),
                    StringResources.stringResource(
                        R.string.account_promotion_code_obtained_dialog_msg,
                        composer
                    ),
                    ComposableLambdas.composableLambda(
                        -82151574,
                        ComposeLambda(2, onDismiss),
                        composer
                    ),
                    composer,
                    (i shr 3 and 14) or 24576
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = ComposeActionLambda(code, onDismiss, changedFlags, 2)
            }
        }

        /**
         * ダイアログ表示
         */
        @JvmStatic
        fun showMessageDialog(
            onDismiss: () -> Unit,
            modifier: Modifier?,
            title: String?,
            message: String?,
            content: ComposableLambda?,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(1016449721)
            // If the caller already set any of bits 6, the onDismiss check is skipped and those
            // bits are used as given. 48 is always added for modifier, and the result is never
            // compared against it.
            var modifier2 =
                (if ((changedFlags and 6) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changedFlags else changedFlags) or 48
            // Each later argument is checked only when the caller left its bit pair empty; for
            // example, the 24576 sent by both dialog callers skips the content check.
            if (changedFlags and 384 == 0) {
                modifier2 =
                    modifier2 or (if (composer.changed(title)) 256 else 128)
            }
            if (changedFlags and 3072 == 0) {
                modifier2 =
                    modifier2 or (if (composer.changed(message)) 2048 else 1024)
            }
            if (changedFlags and 24576 == 0) {
                modifier2 =
                    modifier2 or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            var modifier3 = modifier
            // 9362 is the unchanged bit of every argument (2, 16, 128, 1024, 8192); any reported
            // change, or bit 1, makes the second argument true.
            if (composer.shouldExecute(
                    modifier2 and 1,
                    modifier2 and 9363 != 9362
                )
            ) {
                // Of the flags, only the onDismiss bits (masked by 14) are passed on, plus 384.
                ComposeViews.composePopup(
                    onDismiss,
                    null,
                    ComposableLambdas.composableLambda(
                        1986736002,
                        ScreenContent(title, message, content),
                        composer
                    ),
                    composer,
                    modifier2 and 14 or 384,
                    2
                )
                // After a run, the restart block receives EmptyModifier.Default; after a skip, it
                // receives the modifier that was passed in.
                modifier3 = EmptyModifier.Default
            } else {
                composer.skipToGroupEnd()
            }
            val modifier4 = modifier3
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart block stores every argument together with the original changedFlags.
                endRestartGroup.block = LambdaSwitchWithArgs(
                    onDismiss,
                    modifier4,
                    title,
                    message,
                    content,
                    changedFlags,
                    2
                )
            }
        }
    }
}
