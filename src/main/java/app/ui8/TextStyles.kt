@file:JvmName("TextStyleProperties")

package app.ui8

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.compose4.Typography

/** The label of the filled action buttons. */
val androidx.compose.material3.Typography.buttonLabel: TextStyle get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)

/** The text of the small badges. */
val androidx.compose.material3.Typography.badgeText: TextStyle get() = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, lineHeight = 15.sp)

/** TextStylesKt.kt's tertiaryCaptionDefault for the Material 3 screens (their labelLarge in place of button). */
fun tertiaryCaptionDefault(typography: androidx.compose.material3.Typography): TextStyle =
    typography.labelLarge.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 18.sp)

/** TextStylesKt.kt's tertiaryBodyDefault and tertiaryCaptionStyle, as the Material 3 rows call them off their type scale. */
fun androidx.compose.material3.Typography.tertiaryBodyDefault(): TextStyle =
    labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)
fun androidx.compose.material3.Typography.tertiaryCaptionStyle(): TextStyle =
    labelLarge.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)

/** The label and the title of the ticket banner. */
val androidx.compose.material3.Typography.labelStyle: TextStyle get() = TextStyle(fontSize = 12.sp, lineHeight = 18.sp)
val androidx.compose.material3.Typography.bannerTitleStyle: TextStyle get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)

/** The promotion code screen's Material 2 styles: its button label and its bold heading. */
val androidx.compose.material.Typography.buttonTextStyle: TextStyle get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)
val androidx.compose.material.Typography.headingTextStyle: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

/** The group name screen's Material 2 styles: its field label, the length counter and the error line, 12sp. */
val androidx.compose.material.Typography.labelStyle: TextStyle get() = TextStyle(fontSize = 12.sp, lineHeight = 18.sp)
val androidx.compose.material.Typography.counterStyle: TextStyle get() = TextStyle(fontSize = 12.sp, lineHeight = 18.sp)
val androidx.compose.material.Typography.errorMessageStyle: TextStyle get() = TextStyle(fontSize = 12.sp, lineHeight = 18.sp)

/**
 * Text styles that the screens read by name. The styles that TextStylesKt.kt defines on the
 * theme's type scale are read from there; the others are fixed sizes and weights, 14sp body text,
 * 12sp labels and 10sp small text, bold where the name or the caller marks emphasis.
 */
object TextStylesKt {
    private fun style(size: TextUnit, weight: FontWeight = FontWeight.Normal, decoration: TextDecoration? = null) =
        TextStyle(fontSize = size, fontWeight = weight, lineHeight = size * 1.5f, textDecoration = decoration)

    @JvmStatic fun bodyStyle(typography: Any?): TextStyle = style(14.sp)
    @JvmStatic fun primaryStyle(typography: Any?): TextStyle = style(14.sp)
    @JvmStatic fun selectableTextStyle(typography: Any?): TextStyle = style(14.sp)
    @JvmStatic fun secondaryStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun captionStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun hintStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun noticeStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun iconLabelStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun plainLabelStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun mapTypeLabelStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun remainTimeLabelStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun smallStyle(typography: Any?): TextStyle = style(10.sp)
    @JvmStatic fun smallBoldStyle(typography: Any?): TextStyle = style(10.sp, FontWeight.Bold)
    @JvmStatic fun lineNameStyle(typography: Any?): TextStyle = style(12.sp, FontWeight.Bold)
    @JvmStatic fun iconButtonTextStyle(typography: Any?): TextStyle = style(12.sp, FontWeight.Bold)
    @JvmStatic fun buttonTextStyle(typography: Any?): TextStyle = style(14.sp, FontWeight.Bold)
    @JvmStatic fun outlinedButtonTextStyle(typography: Any?): TextStyle = style(14.sp, FontWeight.Bold)
    @JvmStatic fun tabLabelStyle(typography: Any?): TextStyle = style(14.sp, FontWeight.Bold)
    @JvmStatic fun selectedValueStyle(typography: Any?): TextStyle = style(14.sp, FontWeight.Bold)
    @JvmStatic fun linkStyle(typography: Any?): TextStyle = style(14.sp, decoration = TextDecoration.Underline)
    @JvmStatic fun plainAmountStyle(typography: Any?): TextStyle = style(16.sp)
    @JvmStatic fun boldAmountStyle(typography: Any?): TextStyle = style(16.sp, FontWeight.Bold)
    @JvmStatic fun departureTimeStyle(typography: Any?): TextStyle = style(16.sp, FontWeight.Bold)
    @JvmStatic fun dialogTitleStyle(typography: Any?): TextStyle = style(16.sp, FontWeight.Bold)
    @JvmStatic fun stationNameStyle(typography: Any?): TextStyle = style(16.sp, FontWeight.Bold)
    @JvmStatic fun titleStyle(typography: Any?): TextStyle = style(18.sp, FontWeight.Bold)
    @JvmStatic fun remainTimeValueStyle(typography: Any?): TextStyle = style(20.sp, FontWeight.Bold)

    // The styles of TextStylesKt.kt.
    @JvmStatic fun primaryBodyStyle(typography: Typography): TextStyle = typography.primaryBodyStyle
    @JvmStatic fun primaryCaptionStyle(typography: Typography): TextStyle = typography.primaryCaptionStyle
    @JvmStatic fun tertiaryBodyDefault(typography: Typography): TextStyle = typography.tertiaryBodyDefault
    @JvmStatic fun tertiaryCaptionDefault(typography: Typography): TextStyle = typography.tertiaryCaptionDefault
    @JvmStatic fun tertiaryHeadlineStyle(typography: Typography): TextStyle = typography.tertiaryHeadlineStyle
    @JvmStatic fun tertiaryLabelSmall(typography: Typography): TextStyle = typography.tertiaryLabelSmall
    @JvmStatic fun errorDefault(typography: Typography): TextStyle = typography.errorDefault
    @JvmStatic fun errorTitleStyle(typography: Typography): TextStyle = typography.errorTitleStyle
    @JvmStatic fun warningDefault(typography: Typography): TextStyle = typography.warningDefault
    @JvmStatic fun subtitleStyle(typography: Any?): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    @JvmStatic fun buttonStyle(typography: Any?): TextStyle =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.6.sp, lineHeight = 16.sp)

    /** primaryCaptionStyle of TextStylesKt.kt, for the Material 3 screens (their bodyLarge in place of body1). */
    @JvmStatic fun primaryCaptionStyle(typography: androidx.compose.material3.Typography): TextStyle =
        typography.bodyLarge.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 15.sp)
}

/** Text styles under the name TextStyles: the Material 3 type scale's own styles, and fixed ones like TextStylesKt's. */
object TextStyles {
    private fun style(size: TextUnit, weight: FontWeight = FontWeight.Normal) =
        TextStyle(fontSize = size, fontWeight = weight, lineHeight = size * 1.5f)

    @JvmStatic fun body1(typography: androidx.compose.material3.Typography): TextStyle = typography.bodyLarge
    @JvmStatic fun actionButton(typography: androidx.compose.material3.Typography): TextStyle = typography.labelLarge

    @JvmStatic fun body(typography: Any?): TextStyle = style(14.sp)
    @JvmStatic fun bodyStyle(typography: Any?): TextStyle = style(14.sp)
    @JvmStatic fun emptyMessageStyle(typography: Any?): TextStyle = style(14.sp)
    @JvmStatic fun caption(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun cardCaptionStyle(typography: Any?): TextStyle = style(12.sp)
    @JvmStatic fun cardTitleStyle(typography: Any?): TextStyle = style(16.sp, FontWeight.Bold)
    @JvmStatic fun sectionTitleStyle(typography: Any?): TextStyle = style(16.sp, FontWeight.Bold)
    @JvmStatic fun cautionTitleStyle(typography: Any?): TextStyle = style(14.sp, FontWeight.Bold)
    @JvmStatic fun headline(typography: Any?): TextStyle = style(20.sp, FontWeight.Bold)
}

/** The my-ticket cards' text: the ticket's name, its notes and validity, its action links. */
val androidx.compose.material3.Typography.ticketName: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
val androidx.compose.material3.Typography.ticketNote: TextStyle get() = TextStyle(fontSize = 12.sp, lineHeight = 18.sp)
/** The bike-share card's title and its port line on my tickets. */
val androidx.compose.material.Typography.ticketTitle: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
val androidx.compose.material.Typography.ticketBody: TextStyle get() = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
val androidx.compose.material3.Typography.ticketAction: TextStyle get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)

/** The my-ticket offline screen's text: the empty message, the caution note, the section title. */
val androidx.compose.material3.Typography.emptyMessageTextStyle: TextStyle get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)
val androidx.compose.material3.Typography.captionTextStyle: TextStyle get() = TextStyle(fontSize = 12.sp, lineHeight = 18.sp)
val androidx.compose.material3.Typography.sectionTitleTextStyle: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
