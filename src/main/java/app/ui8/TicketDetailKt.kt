/*
 * Draws a ticket summary: a row holding the company label, a 12-unit spacer and a full-width
 * column. The column shows an optional subtitle, the ticket name and an optional color line.
 * TicketDetailScreen folds the per-argument change bits and the default flags from changed1 into
 * dirty, and it resolves defaults only when the body runs. It then stores a restart block that
 * re-calls it with the original changed and changed1. The column's node is closed before the
 * row's, in reverse order of opening.
 */
package app.ui8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import animation.LambdaSwitchWithArgs
import app.compose.node.ComposeNodeCompanion
import app.compose.util.Arrangement
import app.compose.util.ColumnLayout
import app.compose.util.RowLayout
import app.compose.util.SizeModifiers
import app.logging.AppLogger
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.Typography
import app.ui.compose4.TypographyLocal
import app.ui.modifier.Alignment
import app.ui.modifier.Modifier2
import app.ui.modifier.ModifierMaterializer
import app.ui3.AppComponents
import app.ui3.ComponentsKt
import app.ui7.ContentColors
import runtime.snapshot.Composer
import runtime.snapshot.ComposeUtils
import util.ParcelUtils

fun TicketDetailScreen(ticketName:String, company:String, modifier:Modifier, subtitle:String?, color:String?, composer: Composer, changed:Int, changed1:Int) {
    composer.startRestartGroup(222779244)
    // ticketName and company have no default; their slots hold 4 or 2 (bits 1-3) and 32 or 16
    // (bits 4-6).
    val dirtyArgs = changed or (if (composer.changed(ticketName)) 4 else 2) or (if (composer.changed(company)) 32 else 16)
    // changed1 marks defaulted arguments: 4 for modifier, 8 for subtitle and 0x20 for color. A
    // defaulted argument is not compared, and its slot gets a fixed pattern instead.
    val modifierDefault = changed1 and 4
    var resultModifier = modifier
    val dirtyModifier = if (modifierDefault != 0) {
        dirtyArgs or 0x180
    } else {
        dirtyArgs or (if (composer.changed(modifier)) 256 else 128)
    }
    val subtitleDefault = changed1 and 8
    var resultSubtitle = subtitle
    val dirtySubtitle = if (subtitleDefault != 0) {
        dirtyModifier or 0xc00
    } else {
        dirtyModifier or (if (composer.changed(subtitle)) 2048 else 1024)
    }
    // Bits 13-14 (0x6000) are always set; when color is defaulted, 0x36000 sets them together with
    // color's slot at 0x30000.
    val dirtyFixed = dirtySubtitle or 0x6000
    val colorDefault = changed1 and 0x20
    var resultColor = color
    val dirty = if (colorDefault != 0) {
        dirtySubtitle or 0x36000
    } else {
        dirtyFixed or (if (composer.changed(color)) 131072 else 65536)
    }
    // If everything is unchanged, dirty and 0x12493 equals 2+16+128+1024+8192+65536 = 74898, which
    // makes the second argument false.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val emptyModifier = Modifier2.INSTANCE
        // Defaults are substituted only inside the body; on the skip path the result variables
        // still hold the caller's values.
        if (modifierDefault != 0) {
            resultModifier = emptyModifier
        }
        if (subtitleDefault != 0) {
            resultSubtitle = null
        }
        if (colorDefault != 0) {
            resultColor = null
        }
        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.horizontal, Alignment.vertical, composer, 48)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = ModifierMaterializer.materialize(resultModifier, composer)
        val nodeFactory = ComposeNodeCompanion.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
        ComposeUtils.setNodeValue(rowPolicy, setMeasurePolicy, composer)
        val setLocalMap = ComposeNodeCompanion.setLocalMap
        ComposeUtils.setNodeValue(rowLocalMap, setLocalMap, composer)
        val setKeyHash = ComposeNodeCompanion.setKeyHash
        ComposeUtils.setNodeValue(rowKeyHash, setKeyHash, composer)
        val applyKeyHash = ComposeNodeCompanion.applyKeyHash
        ComposeUtils.applyNodeSetter(applyKeyHash, composer)
        val setModifier = ComposeNodeCompanion.setModifier
        ComposeUtils.setNodeValue(rowMaterialized, setModifier, composer)
        // dirty shr 3 and 0xe moves company's bits 4-6 down to bits 1-3, the first-argument slot
        // of label.
        ContentColors.label(company, 0, 0, null, 0L, composer, dirty shr 3 and 0xe, 30)
        PaddingValues.spacer(SizeModifiers.width(emptyModifier, 12f), composer)
        val columnModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
        val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.vertical, Alignment.horizontal, composer, 0)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized = ModifierMaterializer.materialize(columnModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeUtils.setNodeValue(columnPolicy, setMeasurePolicy, composer)
        ComposeUtils.setNodeValue(columnLocalMap, setLocalMap, composer)
        ComposeUtils.setNodeValue(columnKeyHash, setKeyHash, composer)
        ComposeUtils.applyNodeSetter(applyKeyHash, composer)
        ComposeUtils.setNodeValue(columnMaterialized, setModifier, composer)
        if (resultSubtitle != null) {
            composer.startReplaceGroup(1241623198)
            // dirty shr 9 and 0xe moves subtitle's slot (bits 10-12) to bits 1-3 for
            // subtitleText's first argument.
            ComponentsKt.subtitleText(resultSubtitle, null, 0L, 0L, null, composer, dirty shr 9 and 0xe, 30)
            ParcelUtils.addHeightSpacer(emptyModifier, 4, composer, false)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1239871388)
            composer.endGroup(false)
        }
        val typographyLocal = TypographyLocal.local
        // ticketName already sits in bits 1-3, so dirty and 0xe passes its slot through unshifted.
        AppComponents.text(ticketName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStylesKt.primaryStyle(composer.consume(typographyLocal) as Typography), composer, dirty and 0xe, 0, 65534)
        composer.startReplaceGroup(1239871388)
        composer.endGroup(false)
        // Both branches open a replace group, and the single endGroup after the if/else closes
        // whichever one was opened; the null branch shares key 1239871388 with the subtitle's
        // empty branch.
        if (resultColor != null) {
            composer.startReplaceGroup(1242186158)
            PaddingValues.spacer(SizeModifiers.height(emptyModifier, 2f), composer)
            val secondaryStyle = TextStylesKt.secondaryStyle(composer.consume(typographyLocal) as Typography)
            // dirty shr 15 and 0xe brings color's slot (bits 16-18) down to bits 1-3.
            AppComponents.text(resultColor, null, ColorTokensKt.secondaryText(composer.consume(ColorSchemeLocal.local) as ColorScheme), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, secondaryStyle, composer, dirty shr 15 and 0xe, 0, 65530)
        } else {
            composer.startReplaceGroup(1239871388)
        }
        composer.endGroup(false)
        // The first endGroup(true) closes the column node and the second closes the row node.
        composer.endGroup(true)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // After the body has run, the restart block receives the resolved defaults, while changed1
        // is passed on exactly as received.
        scope.updateBlock = LambdaSwitchWithArgs(ticketName, company, resultModifier, resultSubtitle, resultColor, changed, changed1)
    }
}
