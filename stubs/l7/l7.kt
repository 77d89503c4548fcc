// l7: androidx.glance.layout's Column pieces under renamed names (q_2.Q its node, e_2 its node's setters, b_2/a_2 a
// vertical/horizontal alignment by value, r_2.a its scope).
package l7

import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.EmittableColumn
import androidx.glance.layout.HeightModifier
import androidx.glance.unit.Dimension

object q_2 {
    @JvmField val Q: () -> Any = { EmittableColumn() }
}

object e_2 {
    @JvmField val L: Any.(GlanceModifier) -> Unit = { (this as EmittableColumn).modifier = it }
    @JvmField val M: Any.(androidx.glance.layout.Alignment.Vertical) -> Unit = { (this as EmittableColumn).verticalAlignment = it }
    @JvmField val Q: Any.(androidx.glance.layout.Alignment.Horizontal) -> Unit = { (this as EmittableColumn).horizontalAlignment = it }
}

fun b_2(value: Int): androidx.glance.layout.Alignment.Vertical = androidx.glance.layout.Alignment.Vertical.run { listOf(Top, CenterVertically, Bottom) }[value]
fun a_2(value: Int): androidx.glance.layout.Alignment.Horizontal = androidx.glance.layout.Alignment.Horizontal.run { listOf(Start, CenterHorizontally, End) }[value]

/** Column's scope: defaultWeight fills the column's height. */
class r_2 private constructor() : ColumnScope {
    override fun GlanceModifier.defaultWeight(): GlanceModifier = then(HeightModifier(Dimension.Expand))

    companion object {
        @JvmField val a = r_2()
    }
}
