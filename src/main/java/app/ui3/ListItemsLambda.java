/*
 * Draws a list of items through one of four composables chosen by kind. Kind 0 draws a tab for
 * each String item itself, marks the tab whose index equals selected, and gives each tab a
 * remembered click handler. Kinds 1, 2 and any other value hand the list and onClick to an
 * ItemList composable, and for them selected is reused as flags.
 */
package app.ui3;

import app.core2.DataStoreComposablesKt;
import app.core2.ListScreens;
import app.dispatch4.ComposableLambdas;
import app.fragment2.SpotDetailAction;
import app.ui.compose4.TabItem;
import app.ui7.ReservationUi;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.ComposerConstants;

public final class ListItemsLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final List items;
    public final Function1 onClick;
    /**
     * For kind 0 this is the index of the highlighted item. For other kinds it is the flags value
     * that has bit 1 set before updateChangedFlags.
     */
    public final int selected;

    /**
     * Shortcut for kind 0, where i is the selected index.
     */
    public ListItemsLambda(int i, List list, Function1 function1) {
        this.kind = 0;
        this.items = list;
        this.selected = i;
        this.onClick = function1;
    }

    public ListItemsLambda(List list, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.items = list;
        this.onClick = function1;
        this.selected = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    Iterator iterator = items.iterator();

                    while(iterator.hasNext()) {
                        Object item = iterator.next();
                        int i3 = index + 1;
                        // index turns negative only after passing Integer.MAX_VALUE, and that case
                        // is sent to throwIndexOverflow.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        // For kind 0 every item must be a String, or this cast throws.
                        String str = (String)item;
                        boolean isSelected = selected == index;
                        Function1 clickCallback = onClick;
                        int idx = index;

                        // Reuse the remembered click handler unless its inputs changed.
                        boolean inputsChanged = composer.changedInstance(clickCallback) | composer.changed(idx);
                        Object onItemClick = composer.rememberedValue();
                        if (inputsChanged || onItemClick == ComposerConstants.EMPTY) {
                            onItemClick = new SpotDetailAction(clickCallback, idx, 2);
                            composer.updateRememberedValue(onItemClick);
                        }

                        // The remembered value must be usable as a Function0. The tab label is a
                        // kind 0 StatusTextLambda with right set to selected and left set to this
                        // index. So with selected 2, the third tab's label gets the success color
                        // and the others get the cursor color.
                        TabItem.render(isSelected, (Function0)onItemClick, null, false, ComposableLambdas.composableLambda(-1182682779, new StatusTextLambda(selected, idx, str), composer), 0L, 0L, composer, 24576);
                        index = i3;
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                // The incoming int is overwritten. Only selected, with bit 1 set, feeds the flags,
                // so 4 reaches updateChangedFlags as 5.
                changed = ComposeUtils.updateChangedFlags(selected | 1);
                ListScreens.ItemList(items, onClick, composer, changed);
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                changed = ComposeUtils.updateChangedFlags(selected | 1);
                DataStoreComposablesKt.ItemList(items, onClick, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                changed = ComposeUtils.updateChangedFlags(selected | 1);
                ReservationUi.ItemList(items, onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
