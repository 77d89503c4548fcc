/*
 * Captures the arguments of one RemovableImage call and replays them when invoked with a Composer,
 * returning Unit.
 */
package app.ui5;

import androidx.compose.ui.Modifier;
import app.layout.ContentPadding;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final int flags;
    public final ContentPadding shape;
    public final Modifier state;
    public final int maxLines;
    public final String title;
    public final Function0 onClick;
    public final Integer limit;
    public final Function0 onLongClick;
    public final int minLines;
    public final int extra;

    /**
     * Stores every argument as given; nothing is checked or copied here, and limit may be a boxed
     * Integer or null.
     */
    public ParamsInvoker(String title,
                         Modifier state,
                         int maxLines,
                         int minLines,
                         Integer limit,
                         ContentPadding shape,
                         Function0 onClick,
                         Function0 onLongClick,
                         int flags,
                         int extra) {
        this.title = title;
        this.state = state;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.limit = limit;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extra = extra;

    }

    @Override
    public final Object invoke(
            Object composerArg,
            Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Changed flags come from the stored flags with the lowest bit set, for example 2 becomes
        // 3. The incoming changed value is ignored.
        int changed = ComposeUtils.updateChangedFlags(flags | 1);
        // extra is passed last, after changed, without the bit that was added to flags.
        MediaInputKt.RemovableImage(title,
                state, maxLines,
                minLines,
                limit,
                shape,
                onClick,
                onLongClick,
                composer,
                changed,
                extra);
        return Unit.INSTANCE;
    }
}
