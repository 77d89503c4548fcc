/*
 * Defers a call to a composable that takes a single Function1 content, invoked as (Composer,
 * Integer): kind 0 calls ScanScreenKt.CameraTextReader and any other kind calls
 * AdComposables.NativeAdContent, each with the stored content and updated change bits.
 */
package app.ui.compose;

import app.core2.AdComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

public final class LazyContent implements Function2 {
    public final int kind;
    public final Function1 content;
    public final int flags;

    public LazyContent(Function1 content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Cast throws if the argument is not an Integer; its value is never used in either branch.
        Integer i = (Integer) changedArg;
        switch (kind) {
            case 0: {
                i.intValue();
                // Stored flags with the lowest bit forced on, e.g. 6 becomes 7, are run through
                // updateChangedFlags before the call.
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                Unit result = Unit.INSTANCE;
                Function1 content = this.content;
                ScanScreenKt.CameraTextReader(content, composer, changed);
                return result;
            }
            default: {
                i.getClass();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                Unit result = Unit.INSTANCE;
                Function1 content = this.content;
                AdComposables.NativeAdContent(content, composer, changed);
                return result;
            }
        }
    }
}
