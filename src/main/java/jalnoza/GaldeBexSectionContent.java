/*
 * A restartable composable call that replays either the detail section or the card section for a
 * captured UI state and modifier. The change flags from the original call are reused each time it
 * runs.
 */
package jalnoza;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;

import runtime.snapshot.ComposeUtils;
import runtime.Composer;

public final class GaldeBexSectionContent implements Function2 {
    public final int variant;
    public final CPUsingUiState uiState;
    public final Modifier modifier;
    /**
     * The flags from the original call; they are reused on every replay instead of the incoming
     * flags.
     */
    public final int changed;

    public GaldeBexSectionContent(CPUsingUiState uiState, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Variant 0 draws galdeBexDetail, and any other value draws galdeBexCard.
        switch (variant) {
            case 0: {
                // Bit 0 is ORed into the captured flags before updateChangedFlags normalizes them.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                GaldeBexKt.galdeBexDetail(uiState, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                GaldeBexKt.galdeBexCard(uiState, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
