// Maps the renamed font weights of x4 (l, FontWeight's companion) onto the served androidx.compose.ui.text.font.FontWeight; i, v and w follow the Material type scale they build (Light, Normal, Medium), L and H the emphasised styles (Bold).
package x4

import androidx.compose.ui.text.font.FontWeight

object l {
    @JvmField val i: FontWeight = FontWeight.Light
    @JvmField val v: FontWeight = FontWeight.Normal
    @JvmField val w: FontWeight = FontWeight.Medium
    @JvmField val L: FontWeight = FontWeight.Bold
    @JvmField val H: FontWeight = FontWeight.Bold
}
