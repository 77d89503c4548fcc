/*
 * Shows a full-width clickable notice row with the "some features currently unavailable" message
 * and a forward icon. UnavailableNotice compares only onClick and builds the row's modifier chain
 * from the caller's modifier. It emits a row node, then lays out the weighted message text and a
 * 16-unit icon inside it. A restart block re-invokes it with the caller's modifier.
 */
package app.ui8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.compose.node.ComposeNodeCompanion
import app.compose.node.ComposeNodeFactories
import app.compose.util.Arrangement
import app.compose.util.RowLayout
import app.compose.util.SizeModifiers
import app.compose.util.WeightModifier
import app.graphics.ColorBoxes
import app.legal.PreconditionChecks
import app.ticket.nav.MultiDispatchInvoker
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.IconView
import app.ui.compose4.Typography
import app.ui.compose4.TypographyLocal
import app.ui.modifier.Alignment
import app.ui.modifier.Modifier2
import app.ui.modifier.ModifierMaterializer
import app.ui7.DrawableResources
import app.ui7.StringResources
import app.ui7.ViewClickBinder
import jp.co.toyota.myroute.R
import runtime.snapshot.Composer
import runtime.snapshot.ComposeUtils

const val NOTICE_DEFAULT = 0

fun UnavailableNotice(changed:Int, modifier:Modifier, onClick: () -> Unit, composer: Composer) {
    composer.startRestartGroup(-189697934)
    // onClick is compared by instance into bits 1-3; the modifier slot is fixed at 0x30 and never
    // compared.
    val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2) or 0x30
    val resultModifier: Modifier
    // With onClick unchanged and bit 0 clear, dirty and 0x13 equals 2+16 = 18, giving a false
    // second argument.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val emptyModifier = Modifier2.INSTANCE
        val fillModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
        val colorSchemeLocal = ColorSchemeLocal.local
        // The chain is built in this order: full width, notice background with the default shape,
        // a click handler for onClick, then padding using horizontalPadding.
        val clickableModifier = ViewClickBinder.clickable(
            ComposeNodeFactories.background(fillModifier, ColorTokensKt.noticeBackground(composer.consume(colorSchemeLocal) as ColorScheme), ColorBoxes.defaultShape),
            onClick, false, 3)
        val horizontalPadding = 16f
        val paddedModifier = PaddingValues.symmetricPadding(clickableModifier, horizontalPadding, 12)
        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.horizontal, Alignment.vertical, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
        val nodeFactory = ComposeNodeCompanion.nodeFactory
        // Emits the row node, then applies its measure policy, locals, key hash and modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeUtils.setNodeValue(rowPolicy, ComposeNodeCompanion.setMeasurePolicy, composer)
        ComposeUtils.setNodeValue(localMap, ComposeNodeCompanion.setLocalMap, composer)
        ComposeUtils.setNodeValue(keyHash, ComposeNodeCompanion.setKeyHash, composer)
        ComposeUtils.applyNodeSetter(ComposeNodeCompanion.applyKeyHash, composer)
        ComposeUtils.setNodeValue(materialized, ComposeNodeCompanion.setModifier, composer)
        val message = StringResources.string(R.string.ma_some_features_currently_unavailable, composer)
        val messageStyle = TextStylesKt.noticeStyle(composer.consume(TypographyLocal.local) as Typography)
        val contentColor = ColorTokensKt.noticeContent(composer.consume(colorSchemeLocal) as ColorScheme)
        if (!(1.0f > 0.0)) {
            PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // The message is emitted before the icon, so it comes first in the row; it is weighted and
        // padded by 4 units on one side.
        ComposeText.text(message, PaddingValues.sidePadding(WeightModifier(1.0f, true), 0.0f, 0.0f, 4f, 0.0f, 11), contentColor, 0L, null, 0L, null, null, 0L, 2,
            false, 1, 0, null, messageStyle, composer, 0, 3120, 55288)
        val painterRes = DrawableResources.painter(R.drawable.ic_common_forward, composer, 0)
        // The restart block receives the caller's modifier whether the body ran or was
        // skipped.
        resultModifier = modifier
        // horizontalPadding (16f) is reused as the icon size, so changing the padding also resizes
        // the icon.
        val sizedModifier = SizeModifiers.size(emptyModifier, horizontalPadding)
        // The icon is tinted with the same noticeContent color as the message text.
        IconView.icon(440, 0, ColorTokensKt.noticeContent(composer.consume(colorSchemeLocal) as ColorScheme), sizedModifier, null, composer, painterRes)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = MultiDispatchInvoker(onClick, resultModifier, changed, 0)
    }
}
