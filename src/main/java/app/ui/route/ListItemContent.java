/*
 * Composes one row of a lazy list of TimetableFilter items: the filter's name is shown as a
 * CheckableItem with its selected state, followed by a vertical spacer. Before drawing, invoke
 * folds the scope and index into the changed bits when the caller left those bits unset. Mode 0
 * attaches a ToggleHandler that reports to holder.onTypeClick, and any other mode attaches one
 * that reports to onDestinationClick. Each mode uses its own replace-group key, and the branches
 * are otherwise the same.
 */
package app.ui.route;

import app.route.model.TimetableFilter;
import app.ui3.ComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import runtime.snapshot.i0_2;

import timetable.TimetableFilterUiState;
import androidx.compose.runtime.Composer;

public final class ListItemContent implements Function4 {
    public final int mode;
    /**
     * Read with the index argument, so an index outside the list makes get throw.
     */
    public final List items;
    public final TimetableFilterUiState holder;

    public ListItemContent(List items, TimetableFilterUiState holder, int mode) {
        this.mode = mode;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        i0_2 composer = (i0_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When both scope bits (mask 6) are clear, the result of composer.f(scope) picks 4 or 2 to
        // OR in.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The index bits (mask 0x30) work the same way with composer.d(index) choosing 32 or 16.
        // For example, changed 0 with both calls false becomes 2 | 16 = 18.
        if ((changed & 0x30) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // The second argument is false only when changed & 0x93 equals 146. With 18 from
                // above, 18 & 0x93 is 18, so it is true.
                if (composer.V(changed & 1, (changed & 0x93) != 146)) {
                    TimetableFilter filter = (TimetableFilter) items.get(index);
                    composer.startReplaceGroup(-734357338);
                    String name = filter.name;
                    boolean selected = filter.isSelected;
                    TimetableFilterUiState state = this.holder;
                    // | runs composer.h on both state and filter; a new ToggleHandler is stored
                    // when either reports true or the slot holds Composer.Companion.getEmpty().
                    boolean changedFilter = composer.changedInstance(state) | composer.changedInstance(filter);
                    Object lambda = composer.rememberedValue();
                    if (changedFilter || lambda == Composer.Companion.getEmpty()) {
                        // Mode 0 handler: a tap passes this filter and the new checked value to
                        // holder.onTypeClick.
                        lambda = new ToggleHandler(state, filter, 0);
                        composer.updateRememberedValue(lambda);
                    }
                    TrainInfoScreenKt.CheckableItem(0, name, (Function1) lambda, composer, selected);
                    ComponentsKt.VerticalSpacer(0.0F, 0.0F, 0, 15, 0L, null, composer);
                    composer.q(false);
                } else {
                    // Taken when composer.V returns false; the list item is not read on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (composer.V(changed & 1, (changed & 0x93) != 146)) {
                    TimetableFilter filter = (TimetableFilter) items.get(index);
                    composer.startReplaceGroup(-101500269);
                    String name = filter.name;
                    boolean selected = filter.isSelected;
                    TimetableFilterUiState state = this.holder;
                    boolean changedFilter = composer.changedInstance(state) | composer.changedInstance(filter);
                    Object lambda = composer.rememberedValue();
                    if (changedFilter || lambda == Composer.Companion.getEmpty()) {
                        // Mode 1 handler: the same filter and checked value go to
                        // holder.onDestinationClick instead.
                        lambda = new ToggleHandler(state, filter, 1);
                        composer.updateRememberedValue(lambda);
                    }
                    TrainInfoScreenKt.CheckableItem(0, name, (Function1) lambda, composer, selected);
                    ComponentsKt.VerticalSpacer(0.0F, 0.0F, 0, 15, 0L, null, composer);
                    composer.q(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
