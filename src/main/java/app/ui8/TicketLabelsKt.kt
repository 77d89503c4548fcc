/*
 * Provides two surface-based ticket widgets and a 32-bit hash-mixing step. TagLabel draws a tag
 * string on a small rounded surface in the tag background color. TicketInfoRow draws a
 * background-colored surface whose content lambda receives the label, names, detail, note, style
 * and line limit. Both functions compute a change bitmask, skip their body when nothing changed,
 * and register a restart block.
 */
package app.ui8

import androidx.compose.ui.Modifier
import app.cardregistration.ScreenContentLambda
import app.compose.node.ComposeNodeFactories
import app.compose.shape.CornerShapes
import app.dispatch4.ComposableLambdas
import app.dispatch4.TicketRowLambda
import app.graphics.ColorBoxes
import app.legal.ReplaceSectionLambda
import app.text.TextStyle
import app.ui.compose4.ActionButton
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.Typography
import app.ui.compose4.TypographyLocal
import app.ui.modifier.Modifier2
import runtime.snapshot.Composer

fun TagLabel(tag: String, composer: Composer, changed:Int) {
    composer.startRestartGroup(-1704703010)
    // tag's slot holds 4 when it changed and 2 otherwise; with bit 0 clear and tag unchanged,
    // changedVal and 3 is 2, so the second argument is false.
    val changedVal = (if (composer.changed(tag)) 4 else 2) or changed
    if (composer.shouldExecute(changedVal and 1, (changedVal and 3) != 2)) {
        val colorValue = ColorTokensKt.tagBackground(composer.consume(ColorSchemeLocal.local) as ColorScheme)
        ActionButton.surface(
            null,
            CornerShapes.rounded(2),
            colorValue,
            0L,
            null,
            0.0f,
            ComposableLambdas.lambda(-1630625766, ScreenContentLambda(tag, 17), composer),
            composer,
            1572864,
            57
        )
    } else {
        composer.skipToGroupEnd()
    }

    val lambdaScope = composer.endRestartGroup()
    if (lambdaScope != null) {
        lambdaScope.updateBlock = ScreenContentLambda(tag, changed, 18)
    }
}

fun TicketInfoRow(modifier: Modifier, label:String, ticketName:String, companyName:String, detail:String, note:String?, textStyle:TextStyle, maxLines:Int, composer: Composer, changed:Int, changed2:Int) {
    composer.startRestartGroup(1118353636)
    var resultModifier: Modifier = modifier
    var resultNote: String? = note
    val resultStyle: TextStyle
    var lines: Int = maxLines
    // changed2 marks defaulted arguments: 1 for modifier, 32 for note and 128 for lines.
    val modifierDefault = changed2 and 1
    var changed3: Int
    if (modifierDefault != 0) {
        changed3 = changed or 6
    } else if ((changed and 6) == 0) {
        changed3 = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed3 = changed
    }
    if ((changed and 48) == 0) {
        changed3 = changed3 or (if (composer.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed3 = changed3 or (if (composer.changed(ticketName)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changed3 = changed3 or if (composer.changed(companyName)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        changed3 = changed3 or (if (composer.changed(detail)) 16384 else 8192)
    }
    val noteDefault = changed2 and 32
    if (noteDefault != 0) {
        changed3 = changed3 or 0x30000
    } else if ((changed and 0x30000) == 0) {
        changed3 = changed3 or (if (composer.changed(note)) 131072 else 65536)
    }
    // textStyle is compared only when its slot (bits 19-21) in changed is zero.
    if ((changed and 0x180000) == 0) {
        changed3 = changed3 or (if (composer.changed(textStyle)) 0x100000 else 0x80000)
    }
    val linesDefault = changed2 and 128
    if (linesDefault != 0) {
        changed3 = changed3 or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        changed3 = changed3 or if (composer.changed(lines)) 0x800000 else 0x400000
    }
    // With all eight slots unchanged, changed3 and 4793491 gives
    // 2+16+128+1024+8192+65536+524288+4194304 = 4793490.
    if (composer.shouldExecute(changed3 and 1, (changed3 and 4793491) != 4793490)) {
        composer.startDefaults()
        // When bit 0 of changed is set and the defaults are still valid, default evaluation is
        // skipped and the caller's modifier, note and lines are kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            resultStyle = textStyle
        } else {
            resultModifier = if (modifierDefault != 0) Modifier2.INSTANCE else resultModifier
            resultNote = if (noteDefault != 0) null else resultNote
            resultStyle = textStyle
            // The line limit defaults to 1, the modifier to Modifier2.INSTANCE and the note to
            // null.
            if (linesDefault != 0) {
                lines = 1
            }
        }
        composer.endDefaults()
        val colorValue = (composer.consume(ColorSchemeLocal.local) as ColorScheme).backgroundColor()
        // The content lambda takes its arguments in a different order from this function's
        // parameters: label, detail, ticketName, lines, style, note, companyName.
        ActionButton.surface(
            ComposeNodeFactories.background(resultModifier, colorValue, ColorBoxes.defaultShape),
            null,
            0L,
            0L,
            null,
            0.0f,
            ComposableLambdas.lambda(139373344, TicketRowLambda(label, detail, ticketName, lines, resultStyle, resultNote, companyName), composer),
            composer,
            1572864,
            62
        )
    } else {
        composer.skipToGroupEnd()
        resultStyle = textStyle
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // changed and changed2 are stored as received, so the next run re-applies defaults from
        // the same flags.
        scope.updateBlock = ReplaceSectionLambda(resultModifier, label, ticketName, companyName, detail, resultNote, resultStyle, lines, changed, changed2)
    }
}

// Scrambles an int with the MurmurHash3 mixing constants.
fun mixHash(i: Int): Int {
    // The products are computed in Long and truncated to Int, which matches 32-bit wrapping
    // multiplication. Only the key step (multiply, rotate left by 15, multiply) is done, with no
    // seed or finalization.
    return ((i * -862048943L).toInt()
        .rotateLeft(15) * 461845907L)
        .toInt()
}
