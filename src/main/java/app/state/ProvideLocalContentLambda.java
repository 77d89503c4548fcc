/*
 * Restart block registered by CompositionUtils.ProvideLocalContent. It keeps that call's long,
 * TextStyle, content and flags, and when invoked with a composer it calls ProvideLocalContent
 * again with them.
 */
package app.state;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;

import runtime.snapshot.Composer;

import text.TextStyle;

public final class ProvideLocalContentLambda implements Function2 {
    public final long offset;
    public final TextStyle modifier;
    public final Function2 content;
    public final int changed;

    public ProvideLocalContentLambda(long j, TextStyle textStyle, Function2 function2, int i) {
        this.offset = j;
        this.modifier = textStyle;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is set on the saved flags before updateChangedFlags processes them.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CompositionUtils.ProvideLocalContent(this.offset, this.modifier, this.content, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
