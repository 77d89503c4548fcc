/*
 * Composable content and a move handler for the station sort fragment. eventId 0 wraps the app
 * theme around an instance with eventId 1, which reads the loading flag and station list from the
 * edit view model and calls sortScreen with three remembered callbacks. One of those callbacks is
 * another instance of this class with eventId 2, whose two arguments are the source and target
 * indexes of an item to move within the view model's editingStations list.
 */
package app.mystation.ui2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.compose.util.g0_2;
import app.compose.util.k2;

import zallato.fun.myroute.feature.mystation.view.fragment.mystation.MyStationSortFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r70.f2_2;

import app.ui7.MyStationScreens;
import app.ui7.RememberStateKt;
import app.ui8.ThemeKt;
import runtime.snapshot.i0_2;
import androidx.compose.runtime.Composer;

public final class MyStationSortContent implements Function2 {
    /**
     * 0 is the theme wrapper, 1 the sort screen, and any other value the move handler, whose two
     * arguments are ints rather than a composer and flags.
     */
    public final int eventId;
    public final MyStationSortFragment fragment;

    public MyStationSortContent(MyStationSortFragment myStationSortFragment, int i) {
        this.eventId = i;
        this.fragment = myStationSortFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.eventId) {
            case 0: {
                i0_2 composer = (i0_2) obj;
                int changed = (Integer) obj2;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    ThemeKt.appTheme(c3.h_2.f(408560177, new MyStationSortContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                i0_2 composer = (i0_2) obj;
                int changed = (Integer) obj2;
                // Stays false when the collected Boolean is null or the group is skipped.
                boolean isLoading = false;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    MyStationSortFragment myStationSortFragment = this.fragment;
                    Boolean loading = (Boolean) RememberStateKt.collectState(myStationSortFragment.getViewModel().isLoading, composer).getValue();
                    if (loading != null) {
                        isLoading = loading;
                    }
                    List stations = (List) s2.h_2.s(myStationSortFragment.getViewModel().stations, composer).getValue();
                    g0_2 modifier = k2.c;
                    boolean fragmentChanged = composer.changedInstance(myStationSortFragment);
                    // Three remembered values follow in consecutive slots, in the order move,
                    // back, save.
                    Object onMove = composer.rememberedValue();
                    s2.d_2 empty = Composer.Companion.getEmpty();
                    // Each of the three callbacks is stored and checked separately. Each is
                    // recreated only when its own fragment check is true or its stored value
                    // equals Composer.Companion.getEmpty().
                    if (fragmentChanged || onMove == empty) {
                        // eventId 2 routes this instance to the default branch, so sortScreen's
                        // move callback runs the list move below.
                        onMove = new MyStationSortContent(myStationSortFragment, 2);
                        composer.updateRememberedValue(onMove);
                    }
                    Function2 onMoveFunction = (Function2) onMove;
                    boolean fragmentChanged1 = composer.changedInstance(myStationSortFragment);
                    Object onBack = composer.rememberedValue();
                    if (fragmentChanged1 || onBack == empty) {
                        onBack = new MyStationSortAction(myStationSortFragment, 0);
                        composer.updateRememberedValue(onBack);
                    }
                    Function0 onBackFunction = (Function0) onBack;
                    boolean fragmentChanged2 = composer.changedInstance(myStationSortFragment);
                    Object onSave = composer.rememberedValue();
                    if (fragmentChanged2 || onSave == empty) {
                        onSave = new MyStationSortAction(myStationSortFragment, 1);
                        composer.updateRememberedValue(onSave);
                    }
                    MyStationScreens.sortScreen(stations, isLoading, modifier, onMoveFunction, onBackFunction, (Function0) onSave, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int fromIndex = (Integer) obj;
                int toIndex = (Integer) obj2;
                f2_2 editingStations = this.fragment.getViewModel().editingStations;
                Object expected;
                ArrayList list;
                // Move the item atomically, retrying until the state update succeeds
                do {
                    // Each pass reads the current value afresh, so a concurrent change is taken in
                    // before the move is applied again.
                    expected = editingStations.getValue();
                    List current = (List) expected;
                    if (current != null) {
                        // CollectionsKt.q0 yields an ArrayList holding the current items, and that
                        // list is what gets edited and offered as the new value.
                        list = CollectionsKt.q0((Collection) current);
                        // The target index applies after removal: for [A, B, C, D], moving from 0
                        // to 2 gives [B, C, A, D], and from 3 to 0 gives [D, A, B, C]. An index
                        // outside the list throws IndexOutOfBoundsException, which leaves the loop
                        // and invoke.
                        list.add(toIndex, list.remove(fromIndex));
                    } else {
                        // A null list stays null, and no move is applied.
                        list = null;
                    }
                } while (!editingStations.k(expected, list));
                return Unit.INSTANCE;
            }
        }
    }
}
