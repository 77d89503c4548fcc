/*
 * Replays a call to ComponentsKt.ScrollToNearestTab with a captured item list, count, two
 * callbacks, a weight and a modifier. The composer comes from the first argument of invoke.
 */
package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final List items;

    public final int count;

    public final Function1 onItemClick;

    public final Function1 onValueChange;

    public final float weight;

    public final androidx.compose.ui.Modifier modifier;

    public final int flags;

    /**
     * The changed argument is kept as flags.
     */
    public ItemListContent(List items, int count, Function1 onItemClick, Function1 onValueChange, float weight, androidx.compose.ui.Modifier modifier, int changed, int mask) {
        this.items = items;
        this.count = count;
        this.onItemClick = onItemClick;
        this.onValueChange = onValueChange;
        this.weight = weight;
        this.modifier = modifier;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        // flags is passed as an ordinary argument ahead of the composer, and a fixed constant goes
        // through s2.h_2.Q instead of any captured value.
        ComponentsKt.ScrollToNearestTab(this.items, this.count, this.onItemClick, this.onValueChange, this.weight, this.modifier, this.flags, composer, s2.h_2.Q(27649));
        return Unit.INSTANCE;
    }
}
