// ui.node: the decompiled UI's descriptive names for androidx.compose.ui.node's ComposeUiNode companion (see stubs/i4).
package ui.node

/** ComposeUiNode's factory and setters under the names of app/ui/compose4's layouts. */
object UiNode {
    @JvmField val nodeFactory = i4.h_2.b
    @JvmField val measurePolicySetter = i4.h_2.f
    @JvmField val localsSetter = i4.h_2.e
    @JvmField val keyHashSetter = i4.h_2.g
    @JvmField val modifierSetter = i4.h_2.d
    @JvmField val keyHashApplier = i4.h_2.h
}

/** The same companion under the names of other decompiled layouts. */
object ComposeNodeFactories {
    @JvmField val nodeFactory = i4.h_2.b
    @JvmField val Constructor = i4.h_2.b
    @JvmField val setMeasurePolicy = i4.h_2.f
    @JvmField val SetMeasurePolicy = i4.h_2.f
    @JvmField val setCompositionLocals = i4.h_2.e
    @JvmField val setLocals = i4.h_2.e
    @JvmField val SetResolvedCompositionLocals = i4.h_2.e
    @JvmField val setCompositeKeyHash = i4.h_2.g
    @JvmField val setKeyHash = i4.h_2.g
    @JvmField val SetCompositeKeyHash = i4.h_2.g
    @JvmField val setModifier = i4.h_2.d
    @JvmField val SetModifier = i4.h_2.d
    @JvmField val applyNode = i4.h_2.h
    @JvmField val NodeInitializer = i4.h_2.h
}
