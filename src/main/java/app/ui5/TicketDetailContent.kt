/*
 * Switches on contentRes, which the two public constructors set to 0 or 1, and casts the four
 * shared fields and its three arguments to the types that mode uses. Mode 0 opens a row node with
 * a weighted box inside it. It places the caller's inner text field and an optional placeholder in
 * that box, then adds an optional clear icon. Mode 1 emits detail rows for status, purchase and
 * expiry times, method and total, followed by optional cancel-fee and refund rows.
 */
package app.ui5

import androidx.camera.core.impl.e_2
import checks.PreconditionChecks
import com.google.android.gms.internal.ads.k5_2
import components.AppTheme
import components.DrawableResources
import app.ui7.StringResources
import app.ui7.ViewClickBinder
import graphics.ColorValue2
import app.compose.search.GeneralUtils
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import layout.Arrangements
import app.compose.util.BoxKt
import app.compose.util.DialogScope
import layout.LayoutModifiers
import layout.RowPolicies
import app.compose.util.SizeModifiers
import app.compose.util.WeightModifier
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.IconView
import app.ui.compose4.Typography
import app.ui.compose4.TypographyLocal
import node.ComposeNodeFactories
import runtime.snapshot.ComposeUtils
import runtime.Composer
import runtime.snapshot.ComposerConstants
import section.SectionHelpers
import style.TextStyle
import text.StringBuilderHelper
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt
import ticket.SettlementInfo
import ui.Alignment
import ui.EmptyModifier
import ui.ModifierMaterializer
import app.ui3.AppComponents
import app.ui3.CallbackLambda

/**
 * Composable content used in two places: the decoration of a text field with a placeholder and a
 * clear icon (variant 0), and the payment section of a ticket purchase history detail (variant 1).
 */
class TicketDetailContent private constructor(
    @JvmField val contentRes: Int,
    @JvmField val clearModeArg: String,
    @JvmField val subtitleVisibility: Boolean,
    @JvmField val onClearModeTap: Any?,
    @JvmField val retryPasscode: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Mode 0 stores the field text in clearModeArg, the clear flag in subtitleVisibility, the
     * clear callback in onClearModeTap and the placeholder in retryPasscode.
     */
    constructor(text: String, clearEnabled: Boolean, onClear: Function0<*>, placeholder: String?) :
        this(0, text, clearEnabled, onClear, placeholder)

    /**
     * Mode 1 stores the amount suffix in clearModeArg, the refund-detail flag in
     * subtitleVisibility, the settlement info in onClearModeTap and the refund status in
     * retryPasscode. invoke casts them back according to the mode.
     */
    constructor(info: SettlementInfo, refundStatus: RefundStatusType, amountSuffix: String, showRefundDetail: Boolean) :
        this(1, amountSuffix, showRefundDetail, info, refundStatus)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 and 1 can be stored, because the primary constructor is private. Any other value
        // would fall into the payment branch.
        when (contentRes) {
            0 -> {
                val onClear = onClearModeTap as Function0<*>
                val placeholder = retryPasscode as String?
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 carry no information about innerTextField, 4 is set
                // if the composer reports the instance changed, and 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // Skipping is allowed only when changed masked with 0x13 is exactly 18. For
                // example, changed 0x12 allows a skip, while 0x14 (innerTextField changed) gives
                // 0x10 and forces execution.
                val notSkippable = (changed and 0x13) != 18
                if (composer.shouldExecute(changed and 1, notSkippable)) {
                    val modifier = EmptyModifier.INSTANCE
                    val rowModifier = SizeModifiers.heightIn(LayoutModifiers.padding(modifier, 16f, 0f, 8f, 0f, 10), 0f, 45f, 1)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignment.centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val nodeConstructor = ComposeNodeFactories.nodeConstructor
                    // Each node is opened with startNode, then created when the composer is
                    // inserting or reused otherwise. The measure policy, locals, key hash and
                    // materialized modifier are then applied to it, and a later end(true) closes
                    // it.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposeUtils.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeNodeFactories.setCompositionLocalMap
                    ComposeUtils.set(rowLocals, setLocals, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    ComposeUtils.set(rowKeyHash, setKeyHash, composer)
                    val nodeAssertion = ComposeNodeFactories.applyOnDeactivatedNodeAssertion
                    ComposeUtils.reconcile(nodeAssertion, composer)
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposeUtils.set(rowMaterialized, setModifier, composer)
                    // Weight check of the weighted box; the weight is a constant 1.
                    if (!(1.0f > 0.0)) {
                        PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The box for the text field and placeholder gets a weight of 1 and a
                    // top-start box policy, so a placeholder emitted after the field lands in that
                    // same top-start box.
                    val weightModifier = WeightModifier(1.0f, true)
                    val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                    val boxKeyHash = composer.compositeKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = ModifierMaterializer.materialize(weightModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(boxPolicy, setMeasurePolicy, composer)
                    ComposeUtils.set(boxLocals, setLocals, composer)
                    k5_2.s(boxKeyHash, composer, setKeyHash, composer, nodeAssertion)
                    ComposeUtils.set(boxMaterialized, setModifier, composer)
                    // Masking with 0xe passes on only the bits for the text field's own parameter.
                    // For example, changed 0x14 reaches it as 0x4.
                    innerTextField.invoke(composer, changed and 0xe)
                    // The placeholder is emitted only when it is non-null and non-empty. Each
                    // branch opens its own group key, and the shared end(false) below closes
                    // whichever one was opened.
                    if (placeholder != null && placeholder.length != 0) {
                        composer.startReplaceGroup(681658909)
                        AppComponents.text(placeholder, null, ColorTokensKt.hintColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, (composer.consume(TypographyLocal.LOCAL) as Typography).labelStyle, composer, 0, 0, 65530)
                    } else {
                        composer.startReplaceGroup(677624507)
                    }
                    composer.end(false)
                    // Closes the weighted box node; the row node stays open until the last
                    // end(true) of this branch.
                    composer.end(true)
                    // The clear icon appears only when the text is non-empty and clearing is
                    // enabled. Otherwise an empty group with its own key keeps the group structure
                    // matched.
                    if (clearModeArg.length > 0 && subtitleVisibility) {
                        composer.startReplaceGroup(-355619194)
                        val clearIcon = DrawableResources.painter(R.drawable.ic_common_closecircle, composer, 0)
                        val tint = ColorTokensKt.hintColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme)
                        // The click callback is remembered. A new CallbackLambda wrapping onClear
                        // is built only when onClear has changed or the remembered slot holds
                        // ComposerConstants.EMPTY, so later recompositions reuse the same
                        // instance.
                        val onClearChanged = composer.changed(onClear)
                        var onClick = composer.rememberedValue()
                        if (onClearChanged || onClick === ComposerConstants.EMPTY) {
                            onClick = CallbackLambda(6, onClear)
                            composer.updateRememberedValue(onClick)
                        }
                        IconView.icon(56, 0, tint, ViewClickBinder.clickable(modifier, onClick as Function0<*>, false, 3), "clear", composer, clearIcon)
                    } else {
                        composer.startReplaceGroup(-359978507)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    // When shouldExecute returns false, no content is emitted in this call and the
                    // composer moves to the end of the group instead.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val info = onClearModeTap as SettlementInfo
                val refundStatus = retryPasscode as RefundStatusType
                val scope = p1 as DialogScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only bits 0 and 4 are examined here, since the scope argument is never tracked.
                // For example, changed 16 allows a skip, while 17 or 0 forces execution.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val statusLabel = StringResources.string(R.string.ticket_purchase_history_detail_payment_status, composer)
                    val status = info.status
                    val statusColor: Long
                    // REFUNDING and PAYMENT_CANCELLED show the status in the warning color. Every
                    // other refund status uses the normal text color.
                    if (refundStatus != RefundStatusType.REFUNDING && refundStatus != RefundStatusType.PAYMENT_CANCELLED) {
                        composer.startReplaceGroup(-1125351238)
                        statusColor = ColorTokensKt.textColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme)
                    } else {
                        composer.startReplaceGroup(-1125352264)
                        statusColor = ColorTokensKt.warningColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme)
                    }
                    composer.end(false)
                    // The status row comes first and takes its label straight from resources. The
                    // rows after it get their labels from spacerThenString with the spacing of 8.
                    AppTheme.detailRow(0, 20, statusColor, null, statusLabel, status, composer, null)
                    val spacing = 8f
                    val modifier = EmptyModifier.INSTANCE
                    AppTheme.detailRow(0, 28, 0L, null,
                        SectionHelpers.spacerThenString(spacing,
                            R.string.ticket_purchase_history_detail_purchased_date_time, modifier,
                            composer, composer), info.purchasedDateTime, composer, null)
                    AppTheme.detailRow(0, 28, 0L, null,
                        SectionHelpers.spacerThenString(spacing,
                            R.string.ticket_purchase_history_detail_purchased_expire_time, modifier,
                            composer, composer), info.expireLimitAt, composer, null)
                    val methodLabel = SectionHelpers.spacerThenString(spacing,
                        R.string.ticket_purchase_history_detail_purchase_method, modifier, composer,
                        composer)
                    val purchaseMethod = info.purchaseMethod
                    // A missing purchase method shows as an empty value instead of the row being
                    // left out.
                    AppTheme.detailRow(0, 28, 0L, null, methodLabel, purchaseMethod ?: "", composer, null)
                    val totalLabel = SectionHelpers.spacerThenString(spacing,
                        R.string.ticket_purchase_history_detail_total_amount, modifier, composer, composer)
                    val totalAmount = info.totalAmount
                    // The pattern groups digits in threes, shows no fraction and uses the default
                    // locale's symbols. For example, 1234567 becomes 1,234,567 in an English
                    // locale, and 1234.5 rounds half-even to 1,234.
                    val formattedTotal = DecimalFormat("###,###").format(totalAmount)
                    val amountSuffix = clearModeArg
                    val totalText = e_2.k(formattedTotal, amountSuffix)
                    val showRefundDetail = subtitleVisibility
                    val totalStyle: TextStyle
                    // With refund details shown, the total is drawn in the plain style and text
                    // color, and the bold accent styling moves to the refund row. Without them,
                    // the total itself is bold and accent-colored.
                    if (showRefundDetail) {
                        composer.startReplaceGroup(-1125315560)
                        totalStyle = TextStylesKt.plainAmountStyle(composer.consume(TypographyLocal.LOCAL) as Typography)
                    } else {
                        composer.startReplaceGroup(-1125314404)
                        totalStyle = TextStylesKt.boldAmountStyle(composer.consume(TypographyLocal.LOCAL) as Typography)
                    }
                    composer.end(false)
                    val totalColor: Long
                    if (showRefundDetail) {
                        composer.startReplaceGroup(-1125311590)
                        totalColor = ColorTokensKt.textColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme)
                    } else {
                        composer.startReplaceGroup(-1125310502)
                        totalColor = ColorTokensKt.accentColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme)
                    }
                    composer.end(false)
                    AppTheme.detailRow(0, 4, totalColor, null, totalLabel, totalText, composer, totalStyle)
                    // A spacer of height 8 follows the total whether or not refund details are
                    // shown.
                    LayoutModifiers.spacer(SizeModifiers.height(modifier, spacing), composer)
                    if (showRefundDetail) {
                        composer.startReplaceGroup(-1125306026)
                        val cancelFee = info.cancelFee
                        // The cancel-fee row is emitted only for a non-null fee. The null branch
                        // opens its own empty group and ends it at once.
                        if (cancelFee == null) {
                            composer.startReplaceGroup(-524705905)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-524705904)
                            val fee = cancelFee.toInt()
                            val feeDisplay: Pair<String, ColorValue2>
                            // The fee is first converted with toInt. A positive result is shown
                            // from a minus sign, the grouped fee and the suffix in the warning
                            // color. Zero or a negative fee is built from the literal "0" and the
                            // suffix in the text color, so a negative amount is never shown as
                            // such.
                            if (fee > 0) {
                                composer.startReplaceGroup(-171626526)
                                val formattedFee = DecimalFormat("###,###").format(fee)
                                val feeText = e_2.l("-", formattedFee, amountSuffix)
                                val feeColor = ColorTokensKt.warningColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme)
                                // The color is wrapped in ColorValue2 so both outcomes fit one
                                // Pair, and it is read back through value for the row.
                                feeDisplay = Pair(feeText, ColorValue2(feeColor))
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-171486902)
                                val feeText = StringBuilderHelper.concat("0", amountSuffix)
                                val feeColor = ColorTokensKt.textColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme)
                                feeDisplay = Pair(feeText, ColorValue2(feeColor))
                                composer.end(false)
                            }
                            val feeText = feeDisplay.first
                            AppTheme.detailRow(0, 20, feeDisplay.second.value, null,
                                StringResources.string(R.string.ticket_purchase_history_detail_cancel_fee,
                                    composer), feeText, composer, null)
                            // This branch has no composer.end of its own, so closing the group
                            // opened for the non-null fee is left to this call.
                            GeneralUtils.spacerAndEndGroup(modifier, spacing, composer, composer, false)
                        }
                        val refundAmount = info.refundAmount
                        // The refund row is emitted only for a non-null refund amount. Both group
                        // keys are closed by the single end(false) after the if.
                        if (refundAmount == null) {
                            composer.startReplaceGroup(-524015504)
                        } else {
                            composer.startReplaceGroup(-524015503)
                            val amount = refundAmount.toInt()
                            val refundLabel = StringResources.string(R.string.ticket_purchase_history_detail_refund_amount,
                                composer)
                            val formattedRefund = DecimalFormat("###,###").format(amount)
                            val refundText = e_2.k(formattedRefund, amountSuffix)
                            // The refund row uses the accent color and the bold amount style,
                            // matching how the total is drawn when refund details are hidden.
                            AppTheme.detailRow(0, 4, ColorTokensKt.accentColor(composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme), null, refundLabel, refundText, composer,
                                TextStylesKt.boldAmountStyle(composer.consume(TypographyLocal.LOCAL) as Typography))
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-533131921)
                    }
                    // Closes either the refund-detail group or the empty group opened when details
                    // are hidden.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
