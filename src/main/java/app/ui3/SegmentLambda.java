/*
 * Draws an icon with text through one of two composables chosen by kind, from a painter, modifier,
 * text, color and two flag values. Kind 0 calls ComponentsKt.IconWithTint and kind 1 calls
 * IconView.render, both with the same argument order.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.graphics.painter.Painter;
import app.ui.compose4.IconView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

public final class SegmentLambda implements Function2 {
    public final Painter painter;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int flags;
    public final int flags2;

    public final int kind;

    /**
     * Taking the Modifier before the String selects kind 0.
     */
    public SegmentLambda(Painter painter, Modifier Modifier, String str, long j, int i, int i2) {
        this.kind = 0;
        this.painter = painter;
        this.modifier = Modifier;
        this.text = str;
        this.color = j;
        this.flags = i;
        this.flags2 = i2;
    }

    /**
     * Taking the String before the Modifier selects kind 1. The fields are filled the same way in
     * both constructors.
     */
    public SegmentLambda(Painter painter, String str, Modifier Modifier, long j, int i, int i2) {
        this.kind = 1;
        this.painter = painter;
        this.text = str;
        this.modifier = Modifier;
        this.color = j;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)obj;
                int i = (Integer)obj2;
                // Bit 1 of flags is set before updateChangedFlags, so 0 reaches it as 1. flags2
                // goes through unchanged.
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                int flags2 = this.flags2;
                long l = this.color;
                Modifier modifier = this.modifier;
                String str = this.text;
                Painter painter = this.painter;
                // The argument order is changed flags, flags2, color, modifier, text, composer,
                // then painter, the same order the default branch uses.
                ComponentsKt.IconWithTint(changed, flags2, l, modifier, str, composer, painter);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer)obj;
                int i = (Integer)obj2;
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                int flags2 = this.flags2;
                long l = this.color;
                Painter painter = this.painter;
                String str = this.text;
                Modifier modifier = this.modifier;
                IconView.render(changed, flags2, l, modifier, str, composer, painter);
                return Unit.INSTANCE;
            }
        }
    }
}
