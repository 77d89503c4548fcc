// Maps the renamed Glance names of d7 (k GlanceModifier's companion, a_2 a drawable's ImageProvider, c_2 a background) onto the served androidx.glance.
package d7

import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.unit.ColorProvider

/** GlanceModifier's companion: a is the empty modifier. */
object k {
    @JvmField val a: GlanceModifier = GlanceModifier
}

/** ImageProvider(resId) */
fun a_2(resId: Int): ImageProvider = ImageProvider(resId)

/** A background of the image, or else of the colour. */
fun c_2(color: ColorProvider?, image: ImageProvider?): GlanceModifier =
    if (image != null) GlanceModifier.background(image) else GlanceModifier.background(color!!)
