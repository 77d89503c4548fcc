/*
 * Replays one of several composable calls, each built from an action, an enabled flag and an int,
 * chosen by kind. The first constructor always gives kind 2. The other two take kind explicitly
 * and differ only in parameter order. When invoked with a Composer and an Integer, kinds 0 and 2
 * check whether to run and skip the group if not: kind 0 draws a Button whose content is a
 * ComposableValue, and kind 2 renders an IconItem2 row. Kinds 1, 3, 4, 5 and any other value call
 * a screen-level composable directly, passing changedBits with bit 0 forced on through
 * updateChangedFlags. Values above 5 or below 0 fall through to RejectedContent.
 */
package composable;

import app.dispatch4.ComposableLambdas;

import account.email.AccountScreensKt;

import app.ui3.ComponentsKt;
import app.ui3.IconItem2;

import app.ui.compose4.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import app.ui7.ApplicationStatusScreenKt;

import app.ui8.ReserveComposables;

import app.route2.SearchResultUiKt;

public final class ComposableAction implements Function2 {
    public final Function0 action;
    public final int changedBits;
    public final boolean enabled;
    public final int kind;

    /**
     * Parameter order here is (changedBits, action, enabled), unlike the two constructors below,
     * so a swapped call still compiles only when the types line up.
     */
    public ComposableAction(int changedBits, Function0 action, boolean enabled) {
        this.kind = 2;
        this.changedBits = changedBits;
        this.enabled = enabled;
        this.action = action;
    }


    public ComposableAction(boolean enabled, Function0 action, int changedBits, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.changedBits = changedBits;
    }

    /**
     * Stores the same four fields as the constructor above; only the parameter order differs.
     */
    public ComposableAction(Function0 action, boolean enabled, int changedBits, int kind) {
        this.kind = kind;
        this.action = action;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        final Function0 function0 = this.action;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) arg1).intValue();
                // Skips the group when shouldExecute declines; the second argument is false only
                // when the low two bits equal 2.
                if (!composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                boolean enabled = this.enabled;
                // changedBits becomes the value of a kind-0 ComposableValue, which uses it as the
                // drawable id of the button's icon; 24576 and 10 are fixed flag arguments.
                ButtonKt.Button(function0, null, enabled, ComposableLambdas.rememberComposableLambda(-1326420376, new ComposableValue(this.changedBits, enabled), composer2), composer2, 24576, 10);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) arg1).getClass();
                // The Integer argument is only type-checked; bit 0 of changedBits is forced on
                // before updateChangedFlags, e.g. 6 becomes 7, and no skip check is made here.
                AccountScreensKt.SettingsTopBar(ComposeUtils.updateChangedFlags(this.changedBits | 1), function0, composer3, this.enabled);
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composer;
                int intValue2 = ((Integer) arg1).intValue();
                if (!composer4.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // changedBits, the action and the enabled flag go into IconItem2 unchanged.
                ComponentsKt.RenderRowContent(new IconItem2(this.changedBits, function0, this.enabled), composer4, 0);
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composer;
                ((Integer) arg1).getClass();
                ReserveComposables.ReserveButton(ComposeUtils.updateChangedFlags(this.changedBits | 1), function0, composer5, this.enabled);
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composer;
                ((Integer) arg1).getClass();
                SearchResultUiKt.ToggleableActionRow(ComposeUtils.updateChangedFlags(this.changedBits | 1), function0, composer6, this.enabled);
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) composer;
                ((Integer) arg1).intValue();
                ApplicationStatusScreenKt.PurchaseDeadlineExpiredContent(ComposeUtils.updateChangedFlags(this.changedBits | 1), function0, composer7, this.enabled);
                return Unit.INSTANCE;
            // Reached for kind 6 and above or for negative kinds, not just one value.
            default:
                Composer composer8 = (Composer) composer;
                ((Integer) arg1).intValue();
                ApplicationStatusScreenKt.RejectedContent(ComposeUtils.updateChangedFlags(this.changedBits | 1), function0, composer8, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
