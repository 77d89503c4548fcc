/*
 * Composable lambda that re-invokes MyStationComposables.ReorderableStationList with the captured
 * items, modifier and content, passing along the composer it receives.
 */
package app.mystation2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

public final class RouteListContent implements Function2 {
    public final int mode;
    public final List items;
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 content;
    public final int index;

    public RouteListContent(List items, androidx.compose.ui.Modifier modifier, Function2 content, int index, int mode) {
        this.mode = mode;
        this.items = items;
        this.modifier = modifier;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        i0_2 composer = (i0_2) composerArg;
        // Both branches make the same call, so mode does not change the result.
        switch (mode) {
            case 0:
                {
                    // index | 1 forces the lowest bit on before s2.h_2.Q: a stored 6 becomes 7,
                    // while 7 stays 7; changedArg itself is not read.
                    int changed = s2.h_2.Q(index | 1);
                    MyStationComposables.ReorderableStationList(items, modifier, content, composer, changed);
                    return Unit.a;
                }
            default:
                {
                    int changed = s2.h_2.Q(index | 1);
                    MyStationComposables.ReorderableStationList(items, modifier, content, composer, changed);
                    return Unit.a;
                }
        }
    }
}
