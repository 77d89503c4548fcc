/*
 * Implements a two-argument composable callback whose behaviour is chosen by index. Indexes 0 and
 * 1 always render BusLocationStatus for the held items. Index 2 wraps a new instance with index 3
 * inside AppTheme. Index 3, or any other index, renders BusLocationStatus with flags 0. Both of
 * the last two branches first check the changed bits and skip to the group end when shouldExecute
 * returns false.
 */
package app.section;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.UiComposer;

import app.ui7.BusStatusViews;
import app.ui8.ThemeKt;
import app.dispatch4.ComposableLambdas;

public final class FeaturedContentLambda implements Function2 {
    /**
     * Fixed at construction; it picks the switch branch on every invoke call.
     */
    public final int index;
    public final SectionItems items;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        UiComposer composer = (UiComposer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (index) {
            case 0: {
                // Cases 0 and 1 ignore the changed argument and pass flags derived from 1 rather
                // than from the caller's bits.
                int flags = ComposeUtils.updateChangedFlags(1);
                BusStatusViews.BusLocationStatus(this.items, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeUtils.updateChangedFlags(1);
                BusStatusViews.BusLocationStatus(this.items, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = changed;
                // Passes the low bit and whether the two low bits differ from 2; for example,
                // changed=2 gives (0, false) and changed=3 gives (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The inner instance is built with index 3 so that, when AppTheme calls it, it
                    // lands in the default branch and renders the content itself.
                    ThemeKt.AppTheme(ComposableLambdas.composableLambda(-2030183998, new FeaturedContentLambda(this.items, 3), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue = changed;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    BusStatusViews.BusLocationStatus(this.items, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public FeaturedContentLambda(SectionItems items, int index) {
        this.index = index;
        this.items = items;
    }

    /**
     * The middle int is ignored, so this constructor behaves the same as the two-argument one.
     */
    public FeaturedContentLambda(SectionItems items, int unused, int index) {
        this.index = index;
        this.items = items;
    }
}
