/*
 * Defers drawing one of three page memo composables over the same PageMemoModel and modifier: kind
 * 0 draws the image, kind 1 the details, and any other value the item. invoke only casts the
 * incoming flag argument and hands updateChangedFlags(flags | 1) to the chosen call.
 */
package app.action;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

/** Recomposes a page memo composable selected by {@code kind}. */
public final class FacilityParcelCreator implements Function2 {
    public final int kind;
    public final PageMemoModel state;
    public final Modifier modifier;
    public final int flags;

    public FacilityParcelCreator(PageMemoModel state, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                // Every branch computes the same value. With flags 2, for instance, it passes
                // updateChangedFlags(3).
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                PageMemoKt.PageMemoImage(state, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                PageMemoKt.PageMemoDetails(state, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                PageMemoKt.PageMemoItem(state, modifier, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
