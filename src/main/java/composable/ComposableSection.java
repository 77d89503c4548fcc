/*
 * Captures the arguments of a ClickableSurface call and replays them when invoked with a Composer.
 * The second argument must be an Integer, but its value is ignored.
 */
package composable;

import app.core2.PriveLixSettingsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

public final class ComposableSection implements Function2 {
    public final int count;
    public final Function0 content;
    public final boolean enabled;
    public final int changedBits;
    public final int flags;

    public ComposableSection(int count, Function0 content, boolean enabled, int changedBits, int flags) {
        this.count = count;
        this.content = content;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changedBits is forced on before updateChangedFlags, e.g. 4 becomes 5; count,
        // content, enabled and flags pass through unchanged.
        PriveLixSettingsScreens.ClickableSurface(this.count, this.content, this.enabled, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
