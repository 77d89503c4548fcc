// ui: the decompiled UI's descriptive names for androidx.compose.ui's Modifier and Alignment helpers (see stubs/ui/modifier).
package ui

typealias EmptyModifier = ui.modifier.EmptyModifier
typealias ModifierCompanion = ui.modifier.ModifierCompanion
typealias ModifierMaterializer = ui.modifier.ModifierMaterializer
typealias Alignments = ui.modifier.Alignments

/** The empty modifier and materializing. */
object Modifiers {
    @JvmField val none: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    @JvmStatic fun materialize(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) =
        j3.a_2.c(modifier, composer)
}

/** Materializing and composed modifiers. */
object ComposedModifiers {
    @JvmStatic fun materialize(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) =
        j3.a_2.c(modifier, composer)
    @JvmStatic fun composed(
        modifier: androidx.compose.ui.Modifier, inspectorInfo: (androidx.compose.ui.platform.InspectorInfo) -> Unit,
        factory: Function3<*, *, *, *>
    ) = ui.modifier.BoxLayout.composed(modifier, inspectorInfo, factory)

    @JvmStatic fun composed(modifier: androidx.compose.ui.Modifier, factory: Function3<*, *, *, *>) =
        ui.modifier.BoxLayout.composed(modifier, {}, factory)
}
