/*
 * One-argument callback with two uses chosen by mode: mode 0 marks the item at offset + 1 of a
 * LazyReorderState as being dragged, and other modes forward offset and a Boolean argument to a
 * two-argument function.
 */
package app.mystation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.reorder.LazyReorderState;

public final class StateUpdater implements Function1 {
    public final int mode;
    public final Object target;
    public final int offset;

    public StateUpdater(Object target, int offset, int mode) {
        this.mode = mode;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                {
                    LazyReorderState state = (LazyReorderState) target;
                    // The argument is ignored here; offset 2 looks up index 3, and if no item is
                    // found at that index neither draggedKey nor draggingItem changes.
                    int itemIndex = offset + 1;
                    androidx.compose.foundation.lazy.LazyListItemInfo itemInfo = LazyReorderState.findItemByIndex(state.lazyListState, itemIndex);
                    if (itemInfo != null) {
                        Integer key = ((androidx.compose.foundation.lazy.LazyListItemInfo) itemInfo).a;
                        // The key and the item info are stored together, so draggedKey always
                        // matches the draggingItem taken from the same lookup.
                        state.draggedKey.setValue(key);
                        state.draggingItem = itemInfo;
                    }
                    return Unit.a;
                }
            default:
                {
                    // value must be a Boolean or the cast throws, and target must be a Function2.
                    Boolean checked = (Boolean) value;
                    ((Function2) target).invoke(offset, checked);
                    return Unit.a;
                }
        }
    }
}
