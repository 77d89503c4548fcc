/*
 * Implements Compose's Density with a supplied converter. G throws IllegalStateException through
 * check unless p_2.a(o_2.b(sp), 4294967296L) holds, and otherwise returns converter.b(o_2.c(sp)).
 * s packs converter.a(px) with 4294967296L through k8_2.c.
 */
package app.ui.density

import androidx.compose.ui.unit.Density
import app.font.a_2
import app.core2.k8_2

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: a_2
) : Density {

    override fun G(sp: Long): Float {
        // 4294967296L is the unit type value of Sp
        check(p_2.a(o_2.b(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.b(o_2.c(sp))
    }

    override fun s(px: Float): Long {
        return k8_2.c(converter.a(px), 4294967296L)
    }
}
