// Maps the renamed Glance names of d7 (m_2 GlanceModifier, k its companion, q_2 ImageProvider, a_2 a drawable's ImageProvider, c_2 a background, b_2 the Applier) onto the served androidx.glance.
package d7

import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.unit.ColorProvider

typealias m_2 = GlanceModifier
typealias q_2 = ImageProvider
typealias b_2 = androidx.glance.Applier

/** GlanceModifier's companion: a is the empty modifier. */
object k {
    @JvmField val a: GlanceModifier = GlanceModifier
}

/** ImageProvider(resId) */
fun a_2(resId: Int): ImageProvider = ImageProvider(resId)

/** A background of the image, or else of the colour. */
fun c_2(color: ColorProvider?, image: ImageProvider?): GlanceModifier =
    if (image != null) GlanceModifier.background(image) else GlanceModifier.background(color!!)
