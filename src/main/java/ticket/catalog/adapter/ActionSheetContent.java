/*
 * A composable lambda with two modes chosen by variant. Variant 0 wraps a variant-1 copy of itself
 * in AppTheme. Any other variant renders ProfileComposable for the item key, together with a
 * Function0 built from the adapter and the key. Each mode runs only when the composer agrees,
 * given the changed flags; otherwise it skips to the group end. Either way the lambda returns
 * Unit.
 */
package ticket.catalog.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import animation.SwitchLambda2;
import app.facility.ui.MultiViewTypeListAdapter;
import app.ui7.HistoryComposablesKt;
import app.ui8.ThemeKt;
import items.ItemKey;
import runtime.lambda.LambdaFactory;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;

public final class ActionSheetContent implements Function2 {
    public final int variant;
    public final ItemKey left;
    public final MultiViewTypeListAdapter right;

    public ActionSheetContent(ItemKey left, MultiViewTypeListAdapter right, int variant) {
        this.variant = variant;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer $composer = (Composer) composerArg;
                    int $force = (Integer) changedArg;
                    // The second argument is true unless the low two bits of the flags equal 2.
                    // For example, flags 2 give false, and flags 0 or 1 give true.
                    if ($composer.shouldExecute($force & 1, ($force & 3) != 2)) {
                        // The copy shares this key and adapter, so the themed body is the profile
                        // content for the same item.
                        ThemeKt.AppTheme(LambdaFactory.rememberLambda(682850795, new ActionSheetContent(this.left, this.right, 1), $composer), $composer, 6);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) composerArg;
                    int $force = (Integer) changedArg;
                    if ($composer.shouldExecute($force & 1, ($force & 3) != 2)) {
                        MultiViewTypeListAdapter it = this.right;
                        boolean rightChanged = $composer.changed(it);
                        ItemKey key = this.left;
                        // The non-short-circuit OR makes both changed checks run on every pass,
                        // even when the first already reports a change.
                        boolean changed = rightChanged | $composer.changed(key);
                        Object it2 = $composer.rememberedValue();
                        // The stored callback is reused unless the adapter or key changed, or the
                        // slot still holds the EMPTY marker, as on a first pass.
                        if (changed || it2 == ComposerConstants.EMPTY) {
                            // The new callback captures the current adapter and key and is stored
                            // for later passes.
                            it2 = new SwitchLambda2(15, it, key);
                            $composer.updateRememberedValue(it2);
                        }
                        HistoryComposablesKt.ProfileComposable(key, (Function0) it2, $composer, 0);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
