/*
 * Maps the Material 3 colour scheme and type scale to named colours and text styles by calling the
 * matching app.ui8 token function. Colour tokens arrive as Long values and go through packed, and
 * text styles pass through unchanged. Several names share one token, so they always match.
 */
package designsystem

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt

/*
 * The colour and text tokens that the ticket device change screen (app/app/cyrotix) reads off the Material 3 scheme and
 * type scale, each the app.ui8 token of the same use.
 */

private fun packed(value: Long): Color = Color(value.toULong())

/**
 * The ColorTokensKt functions return a colour as a Long holding Compose's packed colour bits.
 * packed reinterprets those bits as the ULong that Color is built from, without changing them.
 */
fun alertBorderColor(colors: ColorScheme): Color = packed(ColorTokensKt.warningColor(colors))
fun alertColor(colors: ColorScheme): Color = packed(ColorTokensKt.alertForeground(colors))
fun borderColor(colors: ColorScheme): Color = packed(ColorTokensKt.borderColor(colors))
fun cardBackgroundColor(colors: ColorScheme): Color = packed(ColorTokensKt.surfaceColor(colors))
fun cautionColor(colors: ColorScheme): Color = packed(ColorTokensKt.cautionBorder(colors))
fun chipTextColor(colors: ColorScheme): Color = packed(ColorTokensKt.textPrimary(colors))
fun primaryTextColor(colors: ColorScheme): Color = packed(ColorTokensKt.primaryTextColor(colors))
fun secondaryTextColor(colors: ColorScheme): Color = packed(ColorTokensKt.secondaryText(colors))
fun sectionBackgroundColor(colors: ColorScheme): Color = packed(ColorTokensKt.sectionBackground(colors))
/**
 * This reads the same token as cardBackgroundColor, so the two always match.
 */
fun surfaceColor(colors: ColorScheme): Color = packed(ColorTokensKt.surfaceColor(colors))

fun noteStyle(typography: Typography): TextStyle = TextStylesKt.noticeStyle(typography)
fun primaryBodyDefault(typography: Typography): TextStyle = TextStylesKt.bodyStyle(typography)
fun primaryCaptionStyle(typography: Typography): TextStyle = TextStylesKt.smallBoldStyle(typography)
fun processingTitleStyle(typography: Typography): TextStyle = TextStylesKt.titleStyle(typography)
fun secondaryDefaultStyle(typography: Typography): TextStyle = TextStylesKt.captionStyle(typography)
fun sectionTitleStyle(typography: Typography): TextStyle = TextStylesKt.lineNameStyle(typography)
/**
 * This is the same style as processingTitleStyle.
 */
fun startTitleStyle(typography: Typography): TextStyle = TextStylesKt.titleStyle(typography)
/**
 * This is the same style as primaryBodyDefault.
 */
fun warningTextStyle(typography: Typography): TextStyle = TextStylesKt.bodyStyle(typography)
