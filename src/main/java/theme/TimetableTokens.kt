/*
 * Renames app.ui8 tokens for the timetable as extension getters on Material 2 Colors and
 * Typography, each computed again from the receiver on every read. Colour tokens arrive as Long
 * values, and packed turns each into a Color through toULong, so the Long is used as Color's
 * packed value. Type tokens pass straight through as TextStyles.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui8.ColorResources
import app.ui8.ColorTokensKt
import app.ui8.TextStyles
import app.ui8.TextStylesKt
import app.ui8.labelStyle
import app.ui8.primaryButtonColor

/*
 * The colour and text tokens that the station timetable (app/ui/route/TrainInfoScreenKt.kt) reads off the
 * Material 2 colours and type scale: each is the app.ui8 token of the same use under its other name.
 */

private fun packed(value: Long): Color = Color(value.toULong())

val Colors.normalCard: Color get() = packed(ColorTokensKt.backgroundColor(this))
val Colors.normalText: Color get() = packed(ColorTokensKt.textPrimary(this))
val Colors.subColor: Color get() = packed(ColorTokensKt.accentColor(this))
val Colors.subColor500: Color get() = packed(ColorTokensKt.linkColor(this))
val Colors.highlightText: Color get() = packed(ColorTokensKt.highlightArgb(this))
/**
 * lightSub and boxLine both read borderColor, so they always give the same colour.
 */
val Colors.lightSub: Color get() = packed(ColorTokensKt.borderColor(this))
val Colors.boxBg: Color get() = packed(ColorTokensKt.sectionBackground(this))
val Colors.boxLine: Color get() = packed(ColorTokensKt.borderColor(this))
val Colors.registeredBg: Color get() = packed(ColorTokensKt.selectedToggleColor(this))
/**
 * Taken as a Color already, without going through packed.
 */
val Colors.primaryButtonBg: Color get() = primaryButtonColor
val Colors.primaryButtonText: Color get() = packed(ColorTokensKt.contrastColor(this))
/**
 * Read from ColorResources, not from ColorTokensKt.
 */
val Colors.subBackground500: Color get() = packed(ColorResources.highlightBackgroundColor(this))

val Typography.bodyText: TextStyle get() = TextStylesKt.bodyStyle(this)
val Typography.linkText: TextStyle get() = TextStylesKt.linkStyle(this)
/**
 * labelStyle is read as a value, with no TextStylesKt call on the receiver.
 */
val Typography.labelText: TextStyle get() = labelStyle
val Typography.smallText: TextStyle get() = TextStylesKt.smallStyle(this)
val Typography.subText: TextStyle get() = TextStylesKt.secondaryStyle(this)
val Typography.sectionTitle: TextStyle get() = TextStyles.sectionTitleStyle(this)
