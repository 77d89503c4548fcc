/*
 * Builds the app theme by overriding the colors and text styles of the enclosing Material theme,
 * and offers helpers that slice a text field's text around its selection. AppTheme derives the new
 * colors and typography, pins the font scale and sets the selection colors, then wraps the content
 * in a themed surface. The text helpers work on the selection's min and max, so forward and
 * backward selections behave alike.
 */
package app.ui8

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import app.gesture.state.LocalTextSelectionColors
import app.ui.compose4.MaterialTheme
import androidx.compose.material.Surface
import app.ui.compose4.Typography
import androidx.compose.ui.platform.LocalDensity
import runtime.snapshot.CompositionLocalProvider
import t4.PlatformTextStyle
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.min

@Composable
internal fun AppTheme(
    content: @Composable () -> Unit
) {
    val colors = MaterialTheme.colors
    val primary = MaterialTheme.colors.successArgb()
    val background = MaterialTheme.colors.surfaceVariantArgb()
    val surface = MaterialTheme.colors.whiteArgb()
    val secondary = MaterialTheme.colors.successArgb()
    val onError = MaterialTheme.colors.surfaceArgb()

    // Primary and secondary both come from the same success color. Error and onError use the
    // onSurface and surface colors.
    val customColorScheme = colors.copy(
        primary = primary,
        secondary = secondary,
        background = background,
        surface = surface,
        error = MaterialTheme.colors.onSurfaceArgb(),
        onError = onError
    )

    // Every style below takes this one text color and zero letter spacing. Line heights are 1.36
    // to 1.5 times the font size: 20sp gives 27.2sp, and 13sp gives 19.5sp.
    val textColor = MaterialTheme.colors.transparentArgb()
    val h1 = MaterialTheme.typography.h1.copy(
        color = textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp,
        lineHeight = 27.2.sp,
        platformStyle = PlatformTextStyle()
    )
    val h2 = MaterialTheme.typography.h2.copy(
        color = textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle()
    )
    val h3 = MaterialTheme.typography.h3.copy(
        color = textColor,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 21.sp,
        platformStyle = PlatformTextStyle()
    )
    val h4 = MaterialTheme.typography.h4.copy(
        color = textColor,
        fontSize = 12.sp,
        letterSpacing = 0.sp,
        lineHeight = 16.8.sp,
        platformStyle = PlatformTextStyle()
    )
    val body1 = MaterialTheme.typography.body1.copy(
        color = textColor,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 21.sp,
        platformStyle = PlatformTextStyle()
    )
    val body2 = MaterialTheme.typography.body2.copy(
        color = textColor,
        fontSize = 13.sp,
        letterSpacing = 0.sp,
        lineHeight = 19.5.sp,
        platformStyle = PlatformTextStyle()
    )
    // The button style keeps its base font size and weight, and changes only its color and
    // spacing.
    val button = MaterialTheme.typography.button.copy(
        color = MaterialTheme.colors.successArgb(),
        letterSpacing = 0.sp,
        platformStyle = PlatformTextStyle()
    )
    val customTypography = Typography(
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        body1 = body1,
        body2 = body2,
        button = button
    )

    // Keeps the device density but pins the font scale to 1.
    val density = Density(LocalDensity.current.density, 1.0F)
    // The handle uses the checked color, and the selection background uses the same color at 40
    // percent alpha.
    val selectionColors = TextSelectionColors(
        MaterialTheme.colors.checkedArgb(),
        MaterialTheme.colors.checkedArgb().copy(alpha = 0.4F)
    )

    // Shapes come from the standard Material theme, not from the app's own theme object.
    MaterialTheme(
        colors = customColorScheme,
        typography = customTypography,
        shapes = androidx.compose.material.MaterialTheme.shapes
    ) {
        CompositionLocalProvider(
            LocalDensity provides density,
            LocalTextSelectionColors provides selectionColors
        ) {
            // The surface paints the new background behind all of the content.
            Surface(color = customColorScheme.background, content = content)
        }
    }
}

/**
 * A collapsed selection gives an empty string.
 */
fun TextFieldValue.selectedText(): AnnotatedString =
    annotatedString.subSequence(selection.min, selection.max)

/**
 * Returns up to maxChars characters after the selection end, cut off at the end of the text. With
 * text length 10 and selection end 4, maxChars 3 gives 4 to 7, and maxChars 20 gives 4 to 10.
 */
fun TextFieldValue.textAfterSelection(maxChars: Int): AnnotatedString {
    val start = selection.max
    val end = selection.max + maxChars
    // Falls back to the text length when the addition overflows.
    val limit = if (((maxChars xor end) and (selection.max xor end)) < 0) annotatedString.text.length else end
    return annotatedString.subSequence(start, min(limit, annotatedString.text.length))
}

/**
 * Returns up to maxChars characters before the selection start, clamped at 0. With selection start
 * 6, maxChars 4 gives 2 to 6, and maxChars 10 gives 0 to 6.
 */
fun TextFieldValue.textBeforeSelection(maxChars: Int): AnnotatedString {
    val end = selection.min
    val start = end - maxChars
    // Falls back to 0 when the subtraction overflows.
    val limit = if (((end xor start) and (maxChars xor end)) < 0) 0 else start
    return annotatedString.subSequence(max(0, limit), selection.min)
}
