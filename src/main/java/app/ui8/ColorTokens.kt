@file:JvmName("ColorTokenProperties")

package app.ui8

import androidx.compose.ui.graphics.Color
import app.ui.compose4.ColorScheme
import theme.textPrimaryColor
import theme.textSecondaryColor

/** The accent that buttons and placeholders fill with. */
val androidx.compose.material3.ColorScheme.highlight: Color get() = Color(0xFF1565C0)

/** The accent token (accentColor below) as the Material 3 screens read it off their scheme, as a call and as a property. */
fun androidx.compose.material3.ColorScheme.accentColor(): Color = Color(0xFF1565C0)
val androidx.compose.material3.ColorScheme.accentColor: Color get() = Color(0xFF1565C0)

/** The warning red (ColorTokensKt.warningColor) as the Material 3 dialogs read it off their scheme. */
val androidx.compose.material3.ColorScheme.warning: Color get() = Color(0xFFC62828)

/** The light grey that full screens lay under their content (the terms screen), as the stamp rally screens do. */
val androidx.compose.material3.ColorScheme.screenBackground: Color get() = Color(0xFFF5F5F5)

/** The ticket banner: white text on the accent. */
val androidx.compose.material3.ColorScheme.bannerBackground: Color get() = Color(0xFF1565C0)
val androidx.compose.material3.ColorScheme.bannerContent: Color get() = Color(0xFFFFFFFF)

/** The app bar's surface: white. */
val androidx.compose.material3.ColorScheme.appBarBackground: Color get() = Color(0xFFFFFFFF)

/** The confirm button's text colour in the dialogs. */
val androidx.compose.material.Colors.dialogButtonColor: Color get() = Color(0xFF1565C0)

/** ColorTokensKt.kt's successArgb, for the Material 2 screens that read it off their colours. */
val androidx.compose.material.Colors.successArgb: Color get() = Color(4278366086)

val androidx.compose.material.Colors.highlightArgb: Color get() = Color(0xFF1565C0)

/** The promotion code screen's Material 2 tokens: the accent register button, near-black label and input text. */
val androidx.compose.material.Colors.primaryButtonColor: Color get() = Color(0xFF1565C0)
val androidx.compose.material.Colors.labelTextColor: Color get() = Color(0xFF212121)
val androidx.compose.material.Colors.inputTextColor: Color get() = Color(0xFF212121)

/** The group name screen's Material 2 tokens (app/ui8/MyCollectionScreens.kt): the light-grey screen, near-black labels, the warning red. */
val androidx.compose.material.Colors.screenBackground: Color get() = Color(0xFFF5F5F5)
val androidx.compose.material.Colors.labelColor: Color get() = Color(0xFF212121)
val androidx.compose.material.Colors.errorColor: Color get() = Color(0xFFC62828)

// The tokens that the shared components (app/ui3/AppComponents.kt) pass the Material 3 scheme to: those of
// ColorTokensKt.kt keep its values; the card is white, the placeholder hint grey, the selected border the accent.
fun iconArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4293326573)
fun successArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4278366086)
/** The same token packed, as the decompiled composable lambdas read it off the Material 2 colours they consume. */
fun successArgb(colors: ColorScheme): Long = ColorTokensKt.successArgb(colors)
fun whiteArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4294967295)
fun surfaceTintArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4292335572)
fun cardBackgroundArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(0xFFFFFFFF)
fun placeholderArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(0xFF9E9E9E)
fun selectedBorderArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(0xFF1565C0)

/**
 * Colour tokens that the screens read by name, packed as Color.value. Like the tokens in
 * ColorTokensKt.kt, each ignores the scheme and gives a fixed ARGB value; the tokens that
 * ColorTokensKt.kt defines are read from there.
 */
object ColorTokensKt {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    private fun packed(color: Color): Long = color.value.toLong()

    // Text: primary near black, secondary and hints grey, accent and links blue, warnings red.
    @JvmStatic fun textPrimary(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun primaryTextColor(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun primaryTextArgb(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun textColor(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun normalForeground(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun headerTextColor(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun secondaryText(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun secondaryTextArgb(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun subTextColor(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun timeLabelColor(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun textTertiary(colors: Any?): Long = packed(0xFF9E9E9E)
    @JvmStatic fun hintColor(colors: Any?): Long = packed(0xFF9E9E9E)
    @JvmStatic fun accentColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun emphasisColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun linkColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun textButtonColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun outlinedButtonContentColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun iconButtonContent(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun highlightArgb(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun contrastColor(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun warningColor(colors: Any?): Long = packed(0xFFC62828)
    @JvmStatic fun alertForeground(colors: Any?): Long = packed(0xFFC62828)
    @JvmStatic fun cautionText(colors: Any?): Long = packed(0xFFC62828)
    @JvmStatic fun noticeContent(colors: Any?): Long = packed(0xFF6D4C41)

    // Surfaces: white, light grey sections, tinted notices and tags.
    @JvmStatic fun backgroundColor(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun normalBackground(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun surfaceColor(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun toolbarColor(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun topBarColor(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun sectionBackground(colors: Any?): Long = packed(0xFFF5F5F5)
    @JvmStatic fun headerBackgroundColor(colors: Any?): Long = packed(0xFFF5F5F5)
    @JvmStatic fun panelColor(colors: Any?): Long = packed(0xFFEEEEEE)
    @JvmStatic fun iconButtonBackground(colors: Any?): Long = packed(0xFFE3F2FD)
    @JvmStatic fun tagBackground(colors: Any?): Long = packed(0xFFE8F5E9)
    @JvmStatic fun alertBackground(colors: Any?): Long = packed(0xFFFFEBEE)
    @JvmStatic fun cautionBackground(colors: Any?): Long = packed(0xFFFFF3E0)
    @JvmStatic fun noticeBackground(colors: Any?): Long = packed(0xFFFFF3E0)
    @JvmStatic fun cautionBorder(colors: Any?): Long = packed(0xFFEF6C00)

    // Lines and states.
    @JvmStatic fun dividerColor(colors: Any?): Long = packed(0xFFE0E0E0)
    @JvmStatic fun borderColor(colors: Any?): Long = packed(0xFFBDBDBD)
    @JvmStatic fun unselectedBorder(colors: Any?): Long = packed(0xFFBDBDBD)
    @JvmStatic fun indicatorInactive(colors: Any?): Long = packed(0xFFBDBDBD)
    @JvmStatic fun selectedBorder(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun availableTicketColor(colors: Any?): Long = packed(0xFFE8F5E9)
    @JvmStatic fun unavailableTicketColor(colors: Any?): Long = packed(0xFFEEEEEE)

    /** Container of a selected toggle. */
    @JvmStatic fun selectedToggleColor(colors: Any?): Long = packed(0xFFE3F2FD)

    /** Container of a toggle that is not selected. */
    @JvmStatic fun unselectedToggleColor(colors: Any?): Long = packed(0xFFFFFFFF)

    @JvmStatic fun toggleBorderColor(colors: Any?): Long = packed(0xFFBDBDBD)

    // The tokens of ColorTokensKt.kt.
    @JvmStatic fun blackArgb(colors: ColorScheme): Long = packed(colors.blackArgb())
    @JvmStatic fun cursorArgb(colors: ColorScheme): Long = packed(colors.cursorArgb())
    @JvmStatic fun dividerArgb(colors: ColorScheme): Long = packed(colors.dividerArgb())
    @JvmStatic fun hintArgb(colors: ColorScheme): Long = packed(colors.hintArgb())
    @JvmStatic fun successArgb(colors: ColorScheme): Long = packed(colors.successArgb())
    @JvmStatic fun surfaceArgb(colors: ColorScheme): Long = packed(colors.surfaceArgb())
    @JvmStatic fun surfaceTintArgb(colors: ColorScheme): Long = packed(colors.surfaceTintArgb())

    /** primaryContainerArgb of ColorTokensKt.kt, for the Material 3 screens. */
    @JvmStatic fun primaryContainerArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4294667911)
}

/** Colour tokens under the name ColorTokens: fixed colours, as Color for the Material 3 screens and packed for the others. */
object ColorTokens {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    // The values of ColorTokensKt.kt's tokens of the same names.
    @JvmStatic fun primaryArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4293322470)
    @JvmStatic fun outlineArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4294309365)
    @JvmStatic fun surfaceArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4292486437)

    @JvmStatic fun accentArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(0xFF1565C0)
    @JvmStatic fun primaryText(colors: androidx.compose.material3.ColorScheme): Color = Color(0xFF212121)

    @JvmStatic fun textColor(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun subTextColor(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun noteTextColor(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun iconColor(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun linkColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun actionTextColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun loadingColor(colors: Any?): Long = packed(0xFF1565C0)
    @JvmStatic fun surfaceColor(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun borderColor(colors: Any?): Long = packed(0xFFBDBDBD)
}

/** Colour tokens under the name ColorResources: fixed colours, as Color for the Compose screens that draw with them and packed for the others. */
object ColorResources {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    // The values of ColorTokensKt.kt's tokens of the same names, for the Material 3 screens.
    @JvmStatic fun primaryArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4293322470)
    @JvmStatic fun surfaceArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4292486437)
    @JvmStatic fun backgroundArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4294899177)
    @JvmStatic fun selectionArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4286940547)
    @JvmStatic fun successArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(4278366086)
    @JvmStatic fun transparent(colors: androidx.compose.material3.ColorScheme): Color = Color.Transparent
    @JvmStatic fun iconTintArgb(colors: androidx.compose.material3.ColorScheme): Color = Color(0xFF616161)

    @JvmStatic fun backgroundColor(colors: ColorScheme): Color = Color(0xFFFFFFFF)
    @JvmStatic fun backgroundSecondaryColor(colors: ColorScheme): Color = Color(0xFFF5F5F5)
    @JvmStatic fun surfaceColor(colors: ColorScheme): Color = Color(0xFFFFFFFF)
    @JvmStatic fun textColor(colors: ColorScheme): Color = Color(0xFF212121)
    @JvmStatic fun contentColor(colors: ColorScheme): Color = Color(0xFF212121)
    @JvmStatic fun borderColor(colors: ColorScheme): Color = Color(0xFFF5F5F5)
    @JvmStatic fun loadingIndicatorColor(colors: ColorScheme): Color = Color(0xFF1565C0)

    @JvmStatic fun headerTextColor(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun labelTextColor(colors: Any?): Long = packed(0xFF212121)
    @JvmStatic fun subTextColor(colors: Any?): Long = packed(0xFF616161)
    @JvmStatic fun faded(colors: Any?): Long = packed(0xFF9E9E9E)
    @JvmStatic fun fadedBackground(colors: Any?): Long = packed(0xFFEEEEEE)
    @JvmStatic fun defaultBackgroundColor(colors: Any?): Long = packed(0xFFFFFFFF)
    @JvmStatic fun highlightBackgroundColor(colors: Any?): Long = packed(0xFFE3F2FD)
    @JvmStatic fun cautionBackgroundColor(colors: Any?): Long = packed(0xFFFFF3E0)
    @JvmStatic fun cautionIconColor(colors: Any?): Long = packed(0xFFEF6C00)
}

/** A list row's label and its description line (the spot rows), as the screens call them off their scheme. */
fun androidx.compose.material3.ColorScheme.labelColor(): Color = textPrimaryColor
fun androidx.compose.material3.ColorScheme.descColor(): Color = textSecondaryColor

/** The my-ticket cards' colours: the card, its name and notes, its action links and divider, the alert badge behind a countdown. */
val androidx.compose.material3.ColorScheme.ticketCardBackground: Color get() = Color(0xFFFFFFFF)
val androidx.compose.material3.ColorScheme.ticketNameText: Color get() = Color(0xFF212121)
val androidx.compose.material3.ColorScheme.ticketNoticeText: Color get() = Color(0xFF616161)
val androidx.compose.material3.ColorScheme.ticketActionText: Color get() = Color(0xFF1565C0)
val androidx.compose.material3.ColorScheme.ticketDivider: Color get() = Color(0xFFE0E0E0)
val androidx.compose.material3.ColorScheme.ticketAlertBackground: Color get() = Color(0xFFFFEBEE)

/** The bike-share card's colours on my tickets: a reservation's card, one in use, its image's border and its text. */
val androidx.compose.material.Colors.ticketBackground: Color get() = Color(0xFFFFFFFF)
val androidx.compose.material.Colors.usingTicketBackground: Color get() = Color(0xFFE8F5E9)
val androidx.compose.material.Colors.imageBorder: Color get() = Color(0xFFE0E0E0)
val androidx.compose.material.Colors.ticketText: Color get() = Color(0xFF212121)

/** The my-ticket offline screen's colours: its background, the caution icon and its note. */
val androidx.compose.material3.ColorScheme.screenBackgroundColor: Color get() = Color(0xFFF5F5F5)
val androidx.compose.material3.ColorScheme.cautionColor: Color get() = Color(0xFFC62828)
val androidx.compose.material3.ColorScheme.noteTextColor: Color get() = Color(0xFF616161)
