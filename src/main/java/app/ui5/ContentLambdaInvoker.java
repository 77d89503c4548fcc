/*
 * Holds the arguments for one LabeledInputField call and replays them when invoked with a
 * Composer. invoke takes the composer and a boxed changed value, ignores that value, and passes
 * the stored fields in constructor order, followed by changed flags derived from extra.
 */
package app.ui5;

import androidx.compose.ui.Modifier;
import app.input.pointer.ItemConfig;
import app.input.pointer.ItemTheme;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaInvoker implements Function2 {

    public final Modifier state;
    public final ItemTheme theme;
    public final boolean enabled;
    public final String title;
    public final ItemConfig style;
    public final boolean flags;
    public final Function1 onClick;
    public final int extra;
    public final Function1 onChange;
    public final String label;

    /**
     * Parameter order differs from field order. invoke passes the fields back in this parameter
     * order, with the composer and flags last.
     */
    public ContentLambdaInvoker(Modifier state, String title,
                                boolean enabled,
                                Function1 onClick,
                                Function1 onChange,
                                boolean flags,
                                String label,
                                ItemConfig style,
                                ItemTheme theme,
                                int extra
    ) {

        this.state = state;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.flags = flags;
        this.label = label;
        this.style = style;
        this.theme = theme;
        this.extra = extra;

    }

    @Override
    public final Object invoke(
            Object composerArg,
            Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer. The second
        // argument is unboxed, but its value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        Function1 onClickValue = onClick;
        ItemTheme themeValue = theme;
        String titleValue = title;
        String labelValue = label;
        ItemConfig styleValue = style;
        boolean enabledValue = enabled;
        Function1 onChangeValue = onChange;
        Modifier stateValue = state;
        // The changed flags come from the stored extra with its lowest bit set, not from
        // changedArg. For example, extra 4 becomes 5 before updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(extra | 1);

        boolean flagsValue = flags;
        MediaInputKt.LabeledInputField(
                stateValue,
                titleValue,
                enabledValue,
                onClickValue,
                onChangeValue,
                flagsValue,
                labelValue,
                styleValue,
                themeValue,
                composer,
                changed
        );
        // Returns Unit, as the Kotlin function type requires; the call's effect lies in the
        // composition.
        return Unit.INSTANCE;
    }

}
