/*
 * Text style made of a color and an optional size, weight and alignment, whose hashCode and
 * toString act as if three more properties existed that are always null.
 */
package text2

import app.ui.density.TextUnit
import color.Color2

data class TextStyle(
    val color: Color2,
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeight? = null,
    val textAlign: TextAlign? = null,
) {
    /**
     * With a color hash of 1 and all other fields null, the steps give 1, 31, 961, 923521,
     * 28629151 and finally 887503681; larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        // fontStyle and textDecoration are always null
        result = 31 * 31 * result
        result = 31 * result + (textAlign?.hashCode() ?: 0)
        // fontFamily is always null
        return 31 * result
    }

    override fun toString(): String =
        "TextStyle(color=$color, fontSize=$fontSize, fontWeight=$fontWeight, fontStyle=null, " +
            "textDecoration=null, textAlign=$textAlign, fontFamily=null)"
}
