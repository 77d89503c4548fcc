// node: androidx.compose.ui.node.ComposeUiNode's companion (i4.h_2) under the names the decompiled layouts read it by:
// the node constructor, the modifier, composition-local, measure-policy and key-hash setters, and the extra node step (i4.h_2.h).
package node

object NodeSetters {
    @JvmField val Constructor = i4.h_2.b
    @JvmField val constructor = i4.h_2.b
    @JvmField val factory = i4.h_2.b
    @JvmField val nodeFactory = i4.h_2.b
    @JvmField val SetModifier = i4.h_2.d
    @JvmField val setModifier = i4.h_2.d
    @JvmField val modifier = i4.h_2.d
    @JvmField val SetCompositionLocals = i4.h_2.e
    @JvmField val SetLocals = i4.h_2.e
    @JvmField val setLocalMap = i4.h_2.e
    @JvmField val setLocals = i4.h_2.e
    @JvmField val localMap = i4.h_2.e
    @JvmField val SetMeasurePolicy = i4.h_2.f
    @JvmField val setMeasurePolicy = i4.h_2.f
    @JvmField val measurePolicy = i4.h_2.f
    @JvmField val SetCompositeKeyHash = i4.h_2.g
    @JvmField val SetKeyHash = i4.h_2.g
    @JvmField val setKeyHash = i4.h_2.g
    @JvmField val keyHash = i4.h_2.g
    @JvmField val ApplyKeyHash = i4.h_2.h
    @JvmField val keyHashAction = i4.h_2.h
    @JvmField val nodeInit = i4.h_2.h
    @JvmField val initNode = i4.h_2.h
}

object UiNodeSetters {
    @JvmField val Constructor = i4.h_2.b
    @JvmField val nodeFactory = i4.h_2.b
    @JvmField val SetModifier = i4.h_2.d
    @JvmField val setModifier = i4.h_2.d
    @JvmField val SetCompositionLocals = i4.h_2.e
    @JvmField val setLocalMap = i4.h_2.e
    @JvmField val SetMeasurePolicy = i4.h_2.f
    @JvmField val setMeasurePolicy = i4.h_2.f
    @JvmField val SetCompositeKeyHash = i4.h_2.g
    @JvmField val setKeyHash = i4.h_2.g
    @JvmField val ReuseAssertion = i4.h_2.h
    @JvmField val onAttach = i4.h_2.h
}
