/*
 * Captures the arguments of one MediaInputKt.TextButton call and replays them when invoked with a
 * Composer, returning Unit.
 */
package app.ui5;

import androidx.compose.ui.Modifier;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleInvoker implements Function2 {
    public final int flags;
    public final boolean enabled;
    public final Modifier state;
    public final String title;
    public final Function0 onClick;
    public final long id;
    public final int minLines;

    /**
     * Stores each value as given, with no null or range checks.
     */
    public TitleInvoker(String title,
                        Function0 onClick,
                        Modifier state,
                        boolean enabled,
                        long id,
                        int flags,
                        int minLines) {

        this.title = title;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.id = id;
        this.flags = flags;
        this.minLines = minLines;

    }

    @Override
    public final Object invoke(
            Object composerArg,
            Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();


        String titleValue = title;
        Function0 onClickValue = onClick;
        Modifier stateValue = state;
        boolean enabledValue = enabled;
        long idValue = id;
        // The incoming changed value is unboxed but unused. Changed comes from flags with its
        // lowest bit set, for example 0 becomes 1, and minLines is passed after it.
        int changed = ComposeUtils.updateChangedFlags(flags | 1);
        int minLinesValue = minLines;
        MediaInputKt.TextButton(titleValue, onClickValue, stateValue, enabledValue, idValue, composer, changed, minLinesValue);
        return Unit.INSTANCE;
    }
}
