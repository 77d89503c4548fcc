/*
 * Renders one station row of a lazy list. It is invoked with the item scope, index, composer and
 * change flags, and looks up the MyStationCard at that index. It opens a movable group keyed by
 * the card's station id and emits a container node. It then hands row content, a trailing slot, a
 * remembered click action and a remembered select action to ItemComposables.SelectableItem. Every
 * row built from one instance shares the two selection states: selectedIndexState decides which
 * row is marked selected, and selectedState is negated for SelectableItem and given to each click
 * action.
 */
package app.mystation2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import app.mapcontrols.FloatLambda;
import app.mapcontrols.SetIntValueAction;
import app.myroute.composables.ItemComposables;
import app.mystation.MyStationCard;
import app.ui7.ColorResourceHolder;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import runtime.snapshot.d1_2;
import runtime.snapshot.i0_2;
import runtime.snapshot.u2_2;

import util.ParcelUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class RouteItemContent implements Function4 {
    // 0 renders the plain row, any other value the row on a gray background
    public final int mode;
    public final List items;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onLongPress;
    public final Function3 itemContent;
    public final Function2 onAction;
    public final Function1 onItemTap;
    /**
     * Read as a Boolean on each render, so it must hold a non-null Boolean or the unboxing throws.
     */
    public final d1_2 selectedState;
    /**
     * Holds the selected row as an int and is written through the remembered SetIntValueAction.
     */
    public final u2_2 selectedIndexState;

    public RouteItemContent(List items, Function1 onSelect, androidx.compose.ui.Modifier modifier, Function1 onLongPress, Function3 itemContent,
            Function2 onAction, Function1 onItemTap, d1_2 selectedState, u2_2 selectedIndexState, int mode) {
        this.mode = mode;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onLongPress = onLongPress;
        this.itemContent = itemContent;
        this.onAction = onAction;
        this.onItemTap = onItemTap;
        this.selectedState = selectedState;
        this.selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object i(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    i0_2 composer = (i0_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // Bits 2 and 4 (mask 6) describe the item scope; when the caller left both
                    // clear, composer.f decides, giving 4 or 2, which is OR-ed into the flags.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 16 and 32 (mask 0x30) do the same for the index: with changed = 0 and
                    // both results false, dirty becomes 2 | 16 = 18.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    // With dirty = 18, 18 & 0x93 is 18, not 146, so the second argument is true;
                    // the value 146 needs bits 0x80, 0x10 and 0x02 set with bit 1 clear.
                    if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
                        // The index must lie inside items or List.get throws, and each element
                        // must be a MyStationCard.
                        MyStationCard item = (MyStationCard) items.get(index);
                        composer.startReplaceGroup(1697912669);
                        // Keying the group by station id ties this row's remembered values to the
                        // station, not to its position in the list.
                        composer.startMovableGroup(1855886694, item.detail.station.id);
                        MeasurePolicy measurePolicy = k1.p_2.d(Alignment.Companion.getTopStart(), false);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = j3.a_2.c(j3.l.d, composer);
                        i4.g_2 nodeFactory = i4.h_2.b;
                        composer.startReusableNode();
                        // composer.S selects between creating a new node from nodeFactory and
                        // reusing the existing one; either way the setters below then apply
                        // measure policy, locals, key hash and modifier to it.
                        if (composer.S) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        s2.h_2.M(measurePolicy, i4.h_2.f, composer);
                        s2.h_2.M(localMap, i4.h_2.e, composer);
                        s2.h_2.M(compositeKeyHash, i4.h_2.g, composer);
                        s2.h_2.J(i4.h_2.h, composer);
                        s2.h_2.M(materialized, i4.h_2.d, composer);
                        // ItemRowContent and FloatLambda receive the branch number, 0 here and 1
                        // and 2 in the other branch, so the row body and trailing slot follow the
                        // chosen mode.
                        c3.g_2 content = c3.h_2.f(-190380273,
                                new ItemRowContent(item, modifier, onLongPress, itemContent, onAction, onItemTap, 0), composer);
                        c3.g_2 trailing = c3.h_2.f(643352932, new FloatLambda(1), composer);
                        // The non-short-circuit | makes both change checks run on every pass.
                        boolean invalid = composer.f(onSelect) | composer.changedInstance(item);
                        Object clickAction = composer.rememberedValue();
                        s2.d_2 empty = Composer.Companion.getEmpty();
                        // The click action is rebuilt only when onSelect or the item changed or
                        // nothing is stored yet; otherwise the same instance is reused.
                        if (invalid || clickAction == empty) {
                            clickAction = new ItemClickAction(onSelect, item, selectedState, 0);
                            composer.updateRememberedValue(clickAction);
                        }
                        Function0 onClick = (Function0) clickAction;
                        // For example, a stored index of 3 marks only the row at index 3 as
                        // selected.
                        boolean selected = index == selectedIndexState.getIntValue();
                        // With no index bits, (0 ^ 0x30) = 48 > 32, so composer.d(index) decides;
                        // with bit 32, 32 ^ 48 = 16 fails the first test but the second is true;
                        // with bit 16, 16 ^ 48 = 32 and 16 != 32, so it is false.
                        boolean indexChanged = (dirty & 0x70 ^ 0x30) > 32 && composer.d(index) || (dirty & 0x30) == 32;
                        Object selectAction = composer.rememberedValue();
                        if (indexChanged || selectAction == empty) {
                            // The select action captures this row's index, so it must be rebuilt
                            // whenever the index bits show a change.
                            selectAction = new SetIntValueAction(index, selectedIndexState, 1);
                            composer.updateRememberedValue(selectAction);
                        }
                        // The constant 54 is passed as SelectableItem's change flags; the third
                        // argument is null.
                        ItemComposables.SelectableItem(content, trailing, null, onClick, selected, (Function0) selectAction,
                                !(Boolean) selectedState.getValue(), composer, 54);
                        // The close here pairs with the node and the two groups opened above; the
                        // skipped path instead jumps to the group end without emitting anything.
                        ParcelUtils.endGroups(composer, true, false, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.a;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    i0_2 composer = (i0_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
                        MyStationCard item = (MyStationCard) items.get(index);
                        composer.startReplaceGroup(1521495685);
                        composer.startMovableGroup(187627838, item.detail.station.id);
                        // The background starts from j3.l.d passed through k1.k2.d with 1.0F, then
                        // adds the light_gray_100 color with q3.z_2.b; the group and lambda keys
                        // also differ from mode 0.
                        androidx.compose.ui.Modifier background = c1.n_2.g(k1.k2.d(j3.l.d, 1.0F),
                                ColorResourceHolder.getColor(jp.co.toyota.myroute.R.color.light_gray_100, composer), q3.z_2.b);
                        MeasurePolicy measurePolicy = k1.p_2.d(Alignment.Companion.getTopStart(), false);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = j3.a_2.c(background, composer);
                        i4.g_2 nodeFactory = i4.h_2.b;
                        composer.startReusableNode();
                        if (composer.S) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        s2.h_2.M(measurePolicy, i4.h_2.f, composer);
                        s2.h_2.M(localMap, i4.h_2.e, composer);
                        s2.h_2.M(compositeKeyHash, i4.h_2.g, composer);
                        s2.h_2.J(i4.h_2.h, composer);
                        s2.h_2.M(materialized, i4.h_2.d, composer);
                        c3.g_2 content = c3.h_2.f(-80296067,
                                new ItemRowContent(item, modifier, onLongPress, itemContent, onAction, onItemTap, 1), composer);
                        c3.g_2 trailing = c3.h_2.f(-1479101870, new FloatLambda(2), composer);
                        boolean invalid = composer.f(onSelect) | composer.changedInstance(item);
                        Object clickAction = composer.rememberedValue();
                        s2.d_2 empty = Composer.Companion.getEmpty();
                        if (invalid || clickAction == empty) {
                            clickAction = new ItemClickAction(onSelect, item, selectedState, 1);
                            composer.updateRememberedValue(clickAction);
                        }
                        Function0 onClick = (Function0) clickAction;
                        // the selected index is offset by six in this list
                        boolean selected = index + 6 == selectedIndexState.getIntValue();
                        // Same index-change test as in mode 0, so the select action follows the
                        // raw index even though selection compares index + 6.
                        boolean indexChanged = (dirty & 0x70 ^ 0x30) > 32 && composer.d(index) || (dirty & 0x30) == 32;
                        Object selectAction = composer.rememberedValue();
                        if (indexChanged || selectAction == empty) {
                            // This branch builds SetIntValueAction with variant 2, where mode 0
                            // uses 1, still capturing the unshifted index.
                            selectAction = new SetIntValueAction(index, selectedIndexState, 2);
                            composer.updateRememberedValue(selectAction);
                        }
                        ItemComposables.SelectableItem(content, trailing, null, onClick, selected, (Function0) selectAction,
                                !(Boolean) selectedState.getValue(), composer, 54);
                        ParcelUtils.endGroups(composer, true, false, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.a;
                }
        }
    }
}
