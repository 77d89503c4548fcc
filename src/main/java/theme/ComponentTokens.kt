package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui8.ColorTokens
import app.ui8.ColorTokensKt
import app.ui8.TextStyles
import app.ui8.TextStylesKt
import app.ui8.errorDefault
import app.ui8.primaryBodyDefault
import app.ui8.primaryBodyStyle
import app.ui8.primaryTitleStyle
import app.ui8.tertiaryBodyDefault
import app.ui8.warningTitleStyle

/*
 * The colour and text tokens that the shared components (app/ui3/ComponentsKt.kt) read off the
 * Material 3 scheme and type scale. Each is the app.ui8 token of the same use under its other name.
 */

private fun packed(value: Long): Color = Color(value.toULong())

val ColorScheme.accentContainerColor: Color get() = packed(ColorTokensKt.selectedToggleColor(this))
val ColorScheme.borderColor: Color get() = packed(ColorTokensKt.borderColor(this))
val ColorScheme.disabledColor: Color get() = packed(ColorTokensKt.indicatorInactive(this))
val ColorScheme.iconColor: Color get() = packed(ColorTokens.iconColor(this))
val ColorScheme.imageBorderColor: Color get() = packed(ColorTokensKt.dividerColor(this))
val ColorScheme.listBackgroundColor: Color get() = packed(ColorTokensKt.sectionBackground(this))
val ColorScheme.onAccentColor: Color get() = packed(ColorTokensKt.contrastColor(this))
val ColorScheme.savedBackgroundColor: Color get() = packed(ColorTokensKt.selectedToggleColor(this))
val ColorScheme.savedBorderColor: Color get() = packed(ColorTokensKt.selectedBorder(this))
val ColorScheme.tagBackgroundColor: Color get() = packed(ColorTokensKt.tagBackground(this))
val ColorScheme.textPrimaryColor: Color get() = packed(ColorTokensKt.textPrimary(this))
val ColorScheme.textSecondaryColor: Color get() = packed(ColorTokensKt.secondaryText(this))

/** The replace texts' tokens (app/legal): body text and its links, the privacy notes' tinted box, the caution heading. */
val ColorScheme.primaryTextColor: Color get() = packed(ColorTokensKt.primaryTextColor(this))
val ColorScheme.linkTextColor: Color get() = packed(ColorTokensKt.linkColor(this))
val ColorScheme.boxBackgroundColor: Color get() = packed(ColorTokensKt.sectionBackground(this))
val Typography.bodyTextStyle: TextStyle get() = TextStylesKt.bodyStyle(this)
val Typography.overlineStyle: TextStyle get() = TextStylesKt.captionStyle(this)

/** The ticket rows' tokens (app/ui7/TicketList.kt): the list's tinted background, the benefit badge, the row texts. */
val ColorScheme.backgroundSecondary: Color get() = packed(ColorTokensKt.sectionBackground(this))
val ColorScheme.badgeBackground: Color get() = packed(ColorTokensKt.tagBackground(this))
val ColorScheme.badgeText: Color get() = packed(ColorTokensKt.textPrimary(this))
val ColorScheme.textPrimary: Color get() = packed(ColorTokensKt.textPrimary(this))
val ColorScheme.textSecondary: Color get() = packed(ColorTokensKt.secondaryText(this))
val Typography.badgeStyle: TextStyle get() = TextStylesKt.smallBoldStyle(this)
val Typography.itemTitleStyle: TextStyle get() = TextStyles.cardTitleStyle(this)
val Typography.itemBodyStyle: TextStyle get() = TextStylesKt.bodyStyle(this)
val Typography.itemCaptionStyle: TextStyle get() = TextStyles.cardCaptionStyle(this)

/** The bottom sheet's scrim: Material's default, black at 32%. */
val ColorScheme.sheetScrimColor: Color get() = Color.Black.copy(alpha = 0.32f)

val Typography.bodyText: TextStyle get() = TextStylesKt.bodyStyle(this)
val Typography.buttonText: TextStyle get() = TextStylesKt.buttonTextStyle(this)
val Typography.buttonTextSmall: TextStyle get() = TextStylesKt.iconButtonTextStyle(this)
val Typography.chipText: TextStyle get() = TextStylesKt.plainLabelStyle(this)
val Typography.debugLabelText: TextStyle get() = TextStylesKt.smallStyle(this)
val Typography.headingText: TextStyle get() = TextStylesKt.titleStyle(this)
val Typography.subButtonText: TextStyle get() = TextStylesKt.outlinedButtonTextStyle(this)
val Typography.subtitleText: TextStyle get() = TextStylesKt.subtitleStyle(this)
val Typography.tagText: TextStyle get() = TextStylesKt.smallBoldStyle(this)
val Typography.toolbarActionText: TextStyle get() = TextStylesKt.buttonTextStyle(this)

// The coupon detail's tokens (app/ui7/TicketDetailUi.kt) as functions of the Material 3 scheme and type scale: the colours of
// app/ui8/ColorTokensKt.kt and the text styles of app/ui8/TextStylesKt.kt (over the Material 2 type scale); the title is its
// primaryTitleStyle, the benefit figure its primaryBodyDefault.
private val materialTwoTypography = app.ui.compose4.Typography(androidx.compose.material.Typography())

fun blackArgb(colors: ColorScheme): Color = Color(4294967295)
fun cursorArgb(colors: ColorScheme): Color = Color(4286019445)
fun transparentArgb(colors: ColorScheme): Color = Color(4279045389)
fun primaryContainerArgb(colors: ColorScheme): Color = ColorTokensKt.primaryContainerArgb(colors)
fun surfaceDefault(typography: Typography): TextStyle = materialTwoTypography.primaryTitleStyle
fun primaryBodyStyle(typography: Typography): TextStyle = materialTwoTypography.primaryBodyStyle
fun TickerStyle(typography: Typography): TextStyle = materialTwoTypography.primaryBodyDefault
fun errorDefault(typography: Typography): TextStyle = materialTwoTypography.errorDefault
fun warningTitleStyle(typography: Typography): TextStyle = materialTwoTypography.warningTitleStyle

/** The walk-through introduction's title (app/core2/WalkThroughIntro.kt): the near-black of transparentArgb in the error style. */
val ColorScheme.transparent: Color get() = transparentArgb(this)
val Typography.errorDefault: TextStyle get() = errorDefault(this)

// The coupon inventory card's tokens (app/ui7/InventoryComposables.kt): a white card, the ticket area's grey border and
// sold-out grey, and a colour pair per stock state (green in stock, orange low, grey sold out) on a light label of the same hue.
val ColorScheme.cardBackground: Color get() = Color(0xFFFFFFFF)
val ColorScheme.cursor: Color get() = cursorArgb(this)
val ColorScheme.hint: Color get() = packed(ColorTokensKt.hintColor(this))
val ColorScheme.link: Color get() = packed(ColorTokensKt.linkColor(this))
val ColorScheme.secondaryText: Color get() = packed(ColorTokensKt.secondaryText(this))
val ColorScheme.ticketBorder: Color get() = packed(ColorTokensKt.borderColor(this))
val ColorScheme.ticketSoldOut: Color get() = Color(0xFFF5F5F5)
val ColorScheme.inStockAccent: Color get() = Color(0xFF2E7D32)
val ColorScheme.inStockLabelBackground: Color get() = Color(0xFFE8F5E9)
val ColorScheme.lowStockAccent: Color get() = Color(0xFFEF6C00)
val ColorScheme.lowStockLabelBackground: Color get() = Color(0xFFFFF3E0)
val ColorScheme.soldOutAccent: Color get() = Color(0xFF616161)
val ColorScheme.soldOutLabelBackground: Color get() = Color(0xFFEEEEEE)
val Typography.defaultTextStyle: TextStyle get() = TextStylesKt.captionStyle(this)
val Typography.primaryTitleStyle: TextStyle get() = materialTwoTypography.primaryTitleStyle
val Typography.tertiaryBodyStyle: TextStyle get() = tertiaryBodyDefault()
val Typography.tertiaryBodyDefault: TextStyle get() = tertiaryBodyStyle
