/*
 * Defers drawing one of twelve composables that each take the stored Function0 callback, chosen by
 * kind. invoke dereferences the incoming flag argument through intValue or getClass, so a null
 * argument throws, but it never uses the value. The flags passed on come from the stored flags
 * field. Kinds 3 to 5 draw RouteDetailComposables, kinds 7 to 10 draw SearchResultUiKt
 * composables, and values outside 0 to 10 draw the update-required content.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import app.ui2.MultipleCouponUsageSuccessScreenKt;
import app.di2.WebViewScreens;
import app.mystation.ui.RouteDetailComposables;
import app.ui.route.TrainInfoScreenKt;
import app.route2.SearchResultUiKt;
import app.error.ui.ErrorScreensKt;

/** Recomposes a callback-taking composable selected by {@code kind}. */
public final class IndexedCollector implements Function2 {
    /**
     * Values 0 to 10 select their own branch; anything else, negatives included, reaches the
     * default.
     */
    public final int kind;
    public final Function0 callback;
    /**
     * The caller's flag bits. Most branches set bit 0 before calling updateChangedFlags, while
     * kind 2 forwards them as they are.
     */
    public final int flags;

    /**
     * Always builds kind 2, the fullscreen dialog branch, storing flags and callback.
     */
    public IndexedCollector(int index, int flags, Function0 callback) {
        this.kind = 2;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * General constructor: kind chooses the branch directly, and flags and callback are stored as
     * given.
     */
    public IndexedCollector(Function0 callback, int flags, int kind, byte unused) {
        this.kind = kind;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // intValue and getClass both only dereference changed here. Either way a null
                // argument fails, and the value itself is dropped.
                changed.intValue();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                MyPageMemoComposables.reloadButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                MultipleCouponUsageSuccessScreenKt.showCloseButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                // Kind 2 passes a fixed 1 to updateChangedFlags and the stored flags as an extra
                // argument. For example, flags 6 reaches ShowFullscreenDialog unchanged as 6,
                // where the other branches would compute updateChangedFlags(7).
                int updated = ComposeUtils.updateChangedFlags(1);
                WebViewScreens.ShowFullscreenDialog(callback, composer, updated, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                // Kinds 3, 4 and 5 all call RouteDetailComposables with callback and
                // updateChangedFlags(flags | 1).
                RouteDetailComposables.ActionRow(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.getClass();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                RouteDetailComposables.ActionButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 5: {
                changed.getClass();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                RouteDetailComposables.IconActionButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                changed.getClass();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                TrainInfoScreenKt.ActionSheet(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 7: {
                changed.intValue();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                // Kinds 7 through 10 draw SearchResultUiKt composables in the same way.
                SearchResultUiKt.ActionButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                SearchResultUiKt.MultimodalSettingRow(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 9: {
                changed.getClass();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                SearchResultUiKt.SettingsButtonRow(callback, composer, updated);
                return Unit.INSTANCE;
            }
            case 10: {
                changed.getClass();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                SearchResultUiKt.IconOnlyButton(callback, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int updated = ComposeUtils.updateChangedFlags(flags | 1);
                // Default branch, used for every kind outside 0 to 10.
                ErrorScreensKt.UpdateRequiredContent(callback, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
