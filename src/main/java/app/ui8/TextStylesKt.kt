/*
 * Defines named text styles as extension properties on Typography. Each getter builds a fresh
 * TextStyle on every read, either by copying one of the receiver's base styles (body1, body2,
 * button, h1 to h4) with fixed size, weight, spacing and line height, or by creating a TextStyle
 * from scratch. Several Default variants copy a sibling Style property and only raise the weight
 * to Bold, so editing that sibling changes them too. A property may read one declared further
 * down, since getters run only when accessed. The two functions at the end forward straight to
 * Drawable's setLayoutDirection and setTint.
 */
package app.ui8

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.compose4.Typography
import androidx.compose.ui.text.font.FontWeight

/**
 * Keeps every body1 value except the weight, so size and line height follow the theme's body1.
 */
public val Typography.defaultTextStyle: TextStyle
    get() {
        return this.body1.copy(fontWeight = FontWeight.Bold)
    }

/**
 * The line height 21.12sp is 16 × 1.32, and the letter spacing 0.2sp is 16 × 0.0125.
 */
public val Typography.primaryTitleStyle: TextStyle
    get() {
        return this.body1.copy(
            fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.2.sp, lineHeight = 21.12.sp
        )
    }

public val Typography.secondaryDefaultStyle: TextStyle
    get() {
        return this.body2.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.primaryBodyStyle: TextStyle
    get() {
        // The line height 18sp is 12 × 1.5.
        return this.body1.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)
    }

/**
 * Inherits 12sp and 18sp from primaryBodyStyle, changing only the weight.
 */
public val Typography.primaryBodyDefault: TextStyle
    get() {
        return this.primaryBodyStyle.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.primaryCaptionStyle: TextStyle
    get() {
        // The line height 15sp is 10 × 1.5.
        return this.body1.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 15.sp)
    }

public val Typography.primaryCaptionDefault: TextStyle
    get() {
        return this.primaryCaptionStyle.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.primaryHeadlineStyle: TextStyle
    get() {
        // The line height 15.36sp is 12 × 1.28, and the letter spacing 0.15sp is 12 × 0.0125.
        return this.body1.copy(
            fontSize = 12.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.15.sp, lineHeight = 15.36.sp
        )
    }

/**
 * The tertiary family starts from button rather than body1, so any other button attributes carry
 * over. The line height 21sp is 14 × 1.5.
 */
public val Typography.tertiaryBodyStyle: TextStyle
    get() {
        return this.button.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 21.sp)
    }

public val Typography.tertiaryBodyDefault: TextStyle
    get() {
        return this.tertiaryBodyStyle.copy(fontWeight = FontWeight.Bold)
    }

/**
 * Reads tertiaryHeadlineStyle, so the result is 16sp Medium with that style's spacing and line
 * height.
 */
public val Typography.tertiaryLabelStyle: TextStyle
    get() {
        return this.tertiaryHeadlineStyle.copy(fontWeight = FontWeight.Medium)
    }

public val Typography.tertiaryHeadlineStyle: TextStyle
    get() {
        return this.button.copy(
            fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.2.sp, lineHeight = 21.12.sp
        )
    }

public val Typography.tertiaryCaptionStyle: TextStyle
    get() {
        return this.button.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)
    }

public val Typography.tertiaryCaptionDefault: TextStyle
    get() {
        return this.tertiaryCaptionStyle.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.tertiaryOverlineStyle: TextStyle
    get() {
        // The second copy overrides the weight from the first, so the result uses FontWeight.Bold, not
        // FontWeight.Normal.
        return this.button.copy(
            fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 15.sp
        ).copy(fontWeight = FontWeight.Bold)
    }

public val Typography.tertiaryLabelSmall: TextStyle
    get() {
        // The line height 10sp is 8 × 1.25.
        return this.button.copy(fontSize = 8.sp, fontWeight = FontWeight.Bold, lineHeight = 10.sp)
    }

/**
 * Ignores the receiver, so anything not set here keeps TextStyle defaults instead of theme values.
 * The line height 12.8sp is 10 × 1.28.
 */
public val Typography.displayStyle: TextStyle
    get() {
        return TextStyle(
            fontSize = 10.sp, fontWeight = FontWeight.Light, letterSpacing = 0.sp, lineHeight = 12.8.sp
        )
    }

public val Typography.headlineStyle: TextStyle
    get() {
        return this.h1.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.surfaceHeadlineStyle: TextStyle
    get() {
        // The chained copy replaces FontWeight.Normal with FontWeight.Medium. 26.88sp is 24 × 1.12, and 0.3sp is 24 ×
        // 0.0125.
        return this.h1.copy(
            fontSize = 24.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.3.sp, lineHeight = 26.88.sp
        ).copy(fontWeight = FontWeight.Medium)
    }

public val Typography.errorDefault: TextStyle
    get() {
        return this.h2.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.errorTitleStyle: TextStyle
    get() {
        // The final weight is FontWeight.Bold. 23.76sp is 18 × 1.32, and 0.225sp is 18 × 0.0125.
        return this.h2.copy(
            fontSize = 18.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.225.sp, lineHeight = 23.76.sp
        ).copy(fontWeight = FontWeight.Bold)
    }

public val Typography.warningDefault: TextStyle
    get() {
        return this.h3.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.warningTitleStyle: TextStyle
    get() {
        // The final weight is FontWeight.Medium. The size, spacing and line height match primaryTitleStyle,
        // but the base is h3.
        return this.h3.copy(
            fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.2.sp, lineHeight = 21.12.sp
        ).copy(fontWeight = FontWeight.Medium)
    }

public val Typography.neutralDefault: TextStyle
    get() {
        return this.h4.copy(fontWeight = FontWeight.Bold)
    }

/**
 * Reads neutralBodyStyle below, giving 14sp Bold with that style's spacing and line height.
 */
public val Typography.neutralBodyDefault: TextStyle
    get() {
        return this.neutralBodyStyle.copy(fontWeight = FontWeight.Bold)
    }

public val Typography.neutralBodyStyle: TextStyle
    get() {
        // The line height 16.8sp is 14 × 1.2, and the letter spacing 0.175sp is 14 × 0.0125.
        return this.h4.copy(
            fontSize = 14.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.175.sp, lineHeight = 16.8.sp
        )
    }

/**
 * No line height is set here, so it stays unspecified rather than taken from the theme.
 */
public val Typography.overlineStyle: TextStyle
    get() {
        return TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp)
    }

public val Typography.subtitleStyle: TextStyle
    get() {
        return TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    }

public val Typography.buttonStyle: TextStyle
    get() {
        // The line height equals the font size, a ratio of 1.0, and the letter spacing 1.6sp is 16
        // × 0.1.
        return TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.6.sp, lineHeight = 16.sp
        )
    }

/**
 * Drawable.setLayoutDirection returns whether the drawable changed, and that result is dropped
 * here.
 */
public inline fun Drawable.setDrawableLayoutDirection(layoutDirection: Int) {
    this.setLayoutDirection(layoutDirection)
}

/**
 * tintColor is a packed ARGB color int, not a resource id.
 */
public inline fun Drawable.setDrawableTint(@ColorInt tintColor: Int) {
    this.setTint(tintColor)
}
