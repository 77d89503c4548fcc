// i4.h_2: androidx.compose.ui.node.ComposeUiNode's companion (the served interface is visible from Java only): b makes a node; d, e, f, g set its modifier, locals, measure policy and key hash.
package i4;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class h_2 {
    private h_2() {}

    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** A node step of the decompiled layouts that the served Compose has no counterpart for: it does nothing. */
    public static final Function1<Object, Unit> h = node -> Unit.INSTANCE;

    public static Function1<Object, Unit> a() {
        return h;
    }

    public static Function2<Object, Object, Unit> c() {
        return g;
    }
}
