/*
 * Holds the thirteen text styles of a type scale, choosing for seven of them between a
 * caller-supplied style and a built-in default according to bits of defaultsMask. The other six
 * always use fixed defaults. equals, hashCode and toString all cover the thirteen stored fields in
 * the same order.
 */
package app.ui.compose4

import androidx.compose.ui.text.font.FontWeight

/**
 * Set bits of [defaultsMask] mark the styles that fall back to their defaults.
 */
class Typography(
    h1: androidx.compose.ui.text.TextStyle?,
    h2: androidx.compose.ui.text.TextStyle?,
    h3: androidx.compose.ui.text.TextStyle?,
    h4: androidx.compose.ui.text.TextStyle?,
    body1: androidx.compose.ui.text.TextStyle?,
    body2: androidx.compose.ui.text.TextStyle?,
    button: androidx.compose.ui.text.TextStyle?,
    defaultsMask: Int,
) {
    val h1: androidx.compose.ui.text.TextStyle
    val h2: androidx.compose.ui.text.TextStyle
    val h3: androidx.compose.ui.text.TextStyle
    val h4: androidx.compose.ui.text.TextStyle
    val h5: androidx.compose.ui.text.TextStyle
    val h6: androidx.compose.ui.text.TextStyle
    val subtitle1: androidx.compose.ui.text.TextStyle
    val subtitle2: androidx.compose.ui.text.TextStyle
    val body1: androidx.compose.ui.text.TextStyle
    val body2: androidx.compose.ui.text.TextStyle
    val button: androidx.compose.ui.text.TextStyle
    val caption: androidx.compose.ui.text.TextStyle
    val overline: androidx.compose.ui.text.TextStyle

    /**
     * Bit map: 2 h1, 4 h2, 8 h3, 0x10 h4, 0x200 body1, 0x400 body2, 0x800 button. Bit 1 and bits
     * 0x20 through 0x100 are never read. Example: a mask of 0x202 builds h1 and body1 from
     * defaults and takes the other five from the arguments.
     */
    init {
        val base = i2.r8_2.a
        // Each default is derived from base with its own FontWeight and numbers; h1 uses
        // FontWeight.Light with 96, -1.5 and 112.
        val h1Style = if ((defaultsMask and 2) != 0) {
            androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(96), FontWeight.Light, null, we.k8_2.a(-1.5), null, 0, we.k8_2.b(112), null, null, 16646009)
        } else {
            // With the bit clear the argument is used as given; nothing here substitutes a default
            // for a null argument.
            h1
        }
        val h2Style = if ((defaultsMask and 4) != 0) {
            androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(60), FontWeight.Light, null, we.k8_2.a(-0.5), null, 0, we.k8_2.b(72), null, null, 16646009)
        } else {
            h2
        }
        val h3Style = if ((defaultsMask and 8) != 0) {
            androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(48), FontWeight.Normal, null, we.k8_2.b(0), null, 0, we.k8_2.b(56), null, null, 16646009)
        } else {
            h3
        }
        val h4Style = if ((defaultsMask and 0x10) != 0) {
            androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(34), FontWeight.Normal, null, we.k8_2.a(0.25), null, 0, we.k8_2.b(36), null, null, 16646009)
        } else {
            h4
        }
        // h5 through subtitle2 have no parameter and no mask bit, so callers cannot override them.
        val h5Style = androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(24), FontWeight.Normal, null, we.k8_2.b(0), null, 0, we.k8_2.b(24), null, null, 16646009)
        val h6Style = androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(20), FontWeight.Medium, null, we.k8_2.a(0.15), null, 0, we.k8_2.b(24), null, null, 16646009)
        val subtitle1Style = androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(16), FontWeight.Normal, null, we.k8_2.a(0.15), null, 0, we.k8_2.b(24), null, null, 16646009)
        val subtitle2Style = androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(14), FontWeight.Medium, null, we.k8_2.a(0.1), null, 0, we.k8_2.b(24), null, null, 16646009)
        val body1Style = if ((defaultsMask and 0x200) != 0) {
            androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(16), FontWeight.Normal, null, we.k8_2.a(0.5), null, 0, we.k8_2.b(24), null, null, 16646009)
        } else {
            body1
        }
        val body2Style = if ((defaultsMask and 0x400) != 0) {
            androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(14), FontWeight.Normal, null, we.k8_2.a(0.25), null, 0, we.k8_2.b(20), null, null, 16646009)
        } else {
            body2
        }
        val buttonStyle = if ((defaultsMask and 0x800) != 0) {
            androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(14), FontWeight.Medium, null, we.k8_2.a(1.25), null, 0, we.k8_2.b(16), null, null, 16646009)
        } else {
            button
        }
        // caption and overline are likewise fixed.
        val captionStyle = androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(12), FontWeight.Normal, null, we.k8_2.a(0.4), null, 0, we.k8_2.b(16), null, null, 16646009)
        val overlineStyle = androidx.compose.ui.text.TextStyle.a(base, 0L, we.k8_2.b(10), FontWeight.Normal, null, we.k8_2.a(1.5), null, 0, we.k8_2.b(16), null, null, 16646009)

        // Every style, passed in or default, goes through i2.r8_2.a before it is stored.
        this.h1 = i2.r8_2.a(h1Style)
        this.h2 = i2.r8_2.a(h2Style)
        this.h3 = i2.r8_2.a(h3Style)
        this.h4 = i2.r8_2.a(h4Style)
        this.h5 = i2.r8_2.a(h5Style)
        this.h6 = i2.r8_2.a(h6Style)
        this.subtitle1 = i2.r8_2.a(subtitle1Style)
        this.subtitle2 = i2.r8_2.a(subtitle2Style)
        this.body1 = i2.r8_2.a(body1Style)
        this.body2 = i2.r8_2.a(body2Style)
        this.button = i2.r8_2.a(buttonStyle)
        this.caption = i2.r8_2.a(captionStyle)
        this.overline = i2.r8_2.a(overlineStyle)
    }

    /**
     * Compares the thirteen stored styles, not the constructor arguments, so two instances built
     * from different arguments and masks are equal when the resulting styles match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false
        return true
    }

    /**
     * Uses the same thirteen fields as equals, so equal objects hash alike. Each step adds the
     * next field's hash and multiplies by 31, and overflow wraps silently. Example: with an h1
     * hash of 1 and an h2 hash of 2, result goes 31, then (2 + 31) * 31 = 1023.
     */
    override fun hashCode(): Int {
        var result = h1.hashCode() * 31
        result = (h2.hashCode() + result) * 31
        result = (h3.hashCode() + result) * 31
        result = (h4.hashCode() + result) * 31
        result = (h5.hashCode() + result) * 31
        result = (h6.hashCode() + result) * 31
        result = (subtitle1.hashCode() + result) * 31
        result = (subtitle2.hashCode() + result) * 31
        result = (body1.hashCode() + result) * 31
        result = (body2.hashCode() + result) * 31
        result = (button.hashCode() + result) * 31
        result = (caption.hashCode() + result) * 31
        // The last field is added without a final multiply.
        return overline.hashCode() + result
    }

    override fun toString(): String {
        // Prints the fields in declaration order, using each style's own toString.
        return "Typography(h1=" + h1 + ", h2=" + h2 + ", h3=" + h3 + ", h4=" + h4 + ", h5=" + h5 + ", h6=" + h6 +
            ", subtitle1=" + subtitle1 + ", subtitle2=" + subtitle2 + ", body1=" + body1 + ", body2=" + body2 +
            ", button=" + button + ", caption=" + caption + ", overline=" + overline + ")"
    }
}
