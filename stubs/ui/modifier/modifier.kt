// ui.modifier: the decompiled UI's descriptive names for androidx.compose.ui's empty Modifier, Alignment values and
// ComposedModifier's materialize, and for foundation's box measure policy.
package ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment as ServedAlignment
import androidx.compose.ui.Modifier as ServedModifier
import androidx.compose.ui.composed as servedComposed
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.InspectorInfo

typealias l = j3.l

/** The empty modifier, under each name the decompiled files give it. */
object EmptyModifier : ServedModifier by ServedModifier {
    /**
     * These fields hold the Modifier companion itself. The EmptyModifier object only forwards to
     * it and is a different instance, so the other === Modifier check in Modifier.then treats the
     * object as a non-empty modifier.
     */
    @JvmField val INSTANCE: ServedModifier = ServedModifier
    @JvmField val instance: ServedModifier = ServedModifier
    @JvmField val Default: ServedModifier = ServedModifier
}

/** Modifier's companion, under each name the decompiled files give it. */
object Modifier2 : ServedModifier by ServedModifier {
    @JvmField val instance: ServedModifier = ServedModifier
    @JvmField val Empty: ServedModifier = ServedModifier
    @JvmField val root: ServedModifier = ServedModifier
    @JvmField val d: ServedModifier = ServedModifier
    @JvmField val Companion: ServedModifier = ServedModifier
}

object ModifierCompanion {
    @JvmField val INSTANCE: ServedModifier = ServedModifier
    @JvmField val instance: ServedModifier = ServedModifier
    @JvmField val Default: ServedModifier = ServedModifier
}

/** Materializes a modifier's composed parts with the composer. */
fun materializeModifier(modifier: ServedModifier, composer: Composer): ServedModifier = j3.a_2.c(modifier, composer)

object ModifierMaterializer {
    @JvmStatic fun materialize(modifier: ServedModifier, composer: Composer): ServedModifier = j3.a_2.c(modifier, composer)
}

object ComposedModifierKt {
    @JvmStatic fun materialize(modifier: ServedModifier, composer: Composer): ServedModifier = j3.a_2.c(modifier, composer)
}

/** Box helpers: materializing, the box measure policy and composed modifiers. */
object BoxLayout {
    @JvmStatic fun materialize(modifier: ServedModifier, composer: Composer): ServedModifier = j3.a_2.c(modifier, composer)
    @JvmStatic fun materializeModifier(modifier: ServedModifier, composer: Composer): ServedModifier = j3.a_2.c(modifier, composer)
    @JvmStatic fun measurePolicy(alignment: ServedAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        k1.p_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun boxMeasurePolicy(alignment: ServedAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        k1.p_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun composed(
        modifier: ServedModifier, inspectorInfo: (InspectorInfo) -> Unit, factory: Function3<*, *, *, *>
    ): ServedModifier {
        // The cast is unchecked, so a factory with other parameter types fails with a
        // ClassCastException only when the modifier is materialized. The public composed rejects
        // it at compile time.
        @Suppress("UNCHECKED_CAST")
        val block = factory as Function3<ServedModifier, Composer, Int, ServedModifier>
        return modifier.servedComposed(inspectorInfo) { block(this, androidx.compose.runtime.currentComposer, 0) }
    }
}

/** Alignments under the decompiled files' names. */
object Alignments {
    @JvmField val TopStart: ServedAlignment = ServedAlignment.TopStart
    @JvmField val topStart: ServedAlignment = ServedAlignment.TopStart
    @JvmField val defaultBox: ServedAlignment = ServedAlignment.TopStart
    @JvmField val standard: ServedAlignment = ServedAlignment.TopStart
    @JvmField val defaultAlignment: ServedAlignment = ServedAlignment.TopStart
    @JvmField val centerStart: ServedAlignment = ServedAlignment.CenterStart
    @JvmField val center: ServedAlignment = ServedAlignment.Center
    @JvmField val centeredBox: ServedAlignment = ServedAlignment.Center
    @JvmField val bottomStart: ServedAlignment = ServedAlignment.BottomStart
    @JvmField val BottomEnd: ServedAlignment = ServedAlignment.BottomEnd
    @JvmField val Top: ServedAlignment.Vertical = ServedAlignment.Top
    @JvmField val top: ServedAlignment.Vertical = ServedAlignment.Top
    @JvmField val rowVertical: ServedAlignment.Vertical = ServedAlignment.Top
    @JvmField val rowCrossAlignment: ServedAlignment.Vertical = ServedAlignment.Top
    @JvmField val CenterVertically: ServedAlignment.Vertical = ServedAlignment.CenterVertically
    @JvmField val centerVertically: ServedAlignment.Vertical = ServedAlignment.CenterVertically
    @JvmField val Start: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val start: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val columnHorizontal: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val columnCrossAlignment: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val CenterHorizontally: ServedAlignment.Horizontal = ServedAlignment.CenterHorizontally
    @JvmField val centerHorizontally: ServedAlignment.Horizontal = ServedAlignment.CenterHorizontally
    @JvmField val HorizontalCenter: ServedAlignment.Horizontal = ServedAlignment.CenterHorizontally
}

/** Alignment's companion under the decompiled files' names. */
object Alignment {
    /**
     * Only these seven companion values are held here. Others on the public Alignment companion,
     * such as End, Bottom and CenterEnd, are absent.
     */
    @JvmField val TopStart: ServedAlignment = ServedAlignment.TopStart
    @JvmField val topStart: ServedAlignment = ServedAlignment.TopStart
    @JvmField val Center: ServedAlignment = ServedAlignment.Center
    @JvmField val center: ServedAlignment = ServedAlignment.Center
    @JvmField val Start: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val start: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val CenterHorizontally: ServedAlignment.Horizontal = ServedAlignment.CenterHorizontally
}

object AlignmentValues {
    @JvmField val CenterVertically: ServedAlignment.Vertical = ServedAlignment.CenterVertically
    @JvmField val verticalCenter: ServedAlignment.Vertical = ServedAlignment.CenterVertically
}
