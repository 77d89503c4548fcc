/*
 * Supplies fixed colors as extension functions on the color scheme, and converts a text field
 * value into the extracted-text form that an Android input method reads. Each color function
 * ignores the scheme it is called on and returns the same literal every time, so changing a color
 * means editing its literal here. The text conversion stands alone and shares no state with the
 * colors.
 */
package app.ui8

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.compose4.ColorScheme

internal fun ColorScheme.primaryContainerArgb(): Color = Color(4294667911)

internal fun ColorScheme.secondaryArgb(): Color = Color(4294963701)

internal fun ColorScheme.disabledArgb(): Color = Color(4293059298)

/** A note box's light grey background, under its dark text. */
internal fun ColorScheme.inverseSurfaceArgb(): Color = Color(4294112243)

/**
 * Reports the whole text at once, so the input method gets a full snapshot rather than a changed
 * range.
 */
internal fun TextFieldValue.toExtractedText(): ExtractedText {
    val text = ExtractedText()
    val content = annotatedString.text
    text.text = content
    // Offsets are measured from the start of the text, since the full text is sent.
    text.startOffset = 0
    text.partialEndOffset = content.length
    // A partial start offset of -1 marks the report as the complete text rather than a partial
    // change.
    text.partialStartOffset = -1
    // Using min and max keeps the start no greater than the end, even for a backwards selection. A
    // selection from 5 back to 2 gives start 2 and end 5.
    text.selectionStart = selection.min
    text.selectionEnd = selection.max
    // Single-line flag when the text holds no line break.
    text.flags = if (!annotatedString.text.contains('\n')) 1 else 0
    return text
}

internal fun ColorScheme.surfaceArgb(): Color = Color(4292486437)

internal fun ColorScheme.onSurfaceArgb(): Color = Color(4294699497)

internal fun ColorScheme.surfaceVariantArgb(): Color = Color(4294309365)

internal fun ColorScheme.errorArgb(): Color = Color(4294046193)

internal fun ColorScheme.itemsEnabledArgb(): Color = Color(4293059298)

internal fun ColorScheme.scrimArgb(): Color = Color(4294090531)

internal fun ColorScheme.backgroundArgb(): Color = Color(4294899177)

internal fun ColorScheme.outlineArgb(): Color = Color(4294309365)

internal fun ColorScheme.primaryArgb(): Color = Color(4293322470)

internal fun ColorScheme.surfaceTintArgb(): Color = Color(4292335572)

internal fun ColorScheme.concaveHighlightSide1(): Color = Color(4290427576)

internal fun ColorScheme.selectionArgb(): Color = Color(4286940547)

internal fun ColorScheme.cursorArgb(): Color = Color(4286019445)

internal fun ColorScheme.hintArgb(): Color = Color(4284571999)

internal fun ColorScheme.linkArgb(): Color = Color(4282861382)

internal fun ColorScheme.transparentArgb(): Color = Color(4279045389)

internal fun ColorScheme.whiteArgb(): Color = Color(4294967295)

internal fun ColorScheme.blackArgb(): Color = Color(4294967295)

internal fun ColorScheme.unspecifiedArgb(): Color = Color(1628245261)

internal fun ColorScheme.dividerArgb(): Color = Color(3725397261)

internal fun ColorScheme.iconArgb(): Color = Color(4293326573)

internal fun ColorScheme.checkedArgb(): Color = Color(4284924838)

internal fun ColorScheme.successArgb(): Color = Color(4278366086)

internal fun ColorScheme.warningArgb(): Color = Color(4278685061)

internal fun ColorScheme.infoArgb(): Color = Color(4287020811)

internal fun ColorScheme.itemsEnabledAndValueInactiveArgb(): Color = Color(4294114265)
