/*
 * A composable lambda holding an AvailableNumber and an int. Variant 0 applies AppTheme around a
 * variant-1 copy of itself. Any other variant draws GroupViews.ItemRow with both stored values and
 * a null third argument. Each mode runs only when the composer agrees, given the changed flags,
 * and otherwise skips to the group end.
 */
package ticket.catalog.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui8.GroupViews;
import app.ui8.ThemeKt;
import runtime.lambda.LambdaFactory;
import runtime.snapshot.Composer;
import ticket.AvailableNumber;

public final class SectionContent implements Function2 {
    public final int variant;
    public final AvailableNumber right;
    public final int left;

    /**
     * The parameter order is number, then int, then variant, which differs from the field
     * declaration order.
     */
    public SectionContent(AvailableNumber right, int left, int variant) {
        this.variant = variant;
        this.right = right;
        this.left = left;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer $composer = (Composer) composerArg;
                    int $force = (Integer) changedArg;
                    if ($composer.shouldExecute($force & 1, ($force & 3) != 2)) {
                        // The copy keeps the same number and int, so the themed row shows this
                        // instance's data.
                        ThemeKt.AppTheme(LambdaFactory.rememberLambda(-1260699301, new SectionContent(this.right, this.left, 1), $composer), $composer, 6);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) composerArg;
                    int $force = (Integer) changedArg;
                    // For example, flags 2 give a false second argument here, and flags 0 or 1
                    // give true.
                    if ($composer.shouldExecute($force & 1, ($force & 3) != 2)) {
                        GroupViews.ItemRow(this.right, this.left, null, $composer, 0);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
