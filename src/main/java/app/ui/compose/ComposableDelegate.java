/*
 * Stores the arguments of one of two screen composables so a composer can call them later through
 * a two-argument function of (Composer, Integer). kind picks the target: 0 calls
 * ScanScreenKt.ContentScreen and any other value calls ScanScreenKt.ScreenLayout, both with the
 * same listener, label, modifier and flags.
 */
package app.ui.compose;

import app.dispatch4.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

public final class ComposableDelegate implements Function2 {
    public final int kind;
    public final ActionListener listener;
    public final String label;
    public final ComposableLambda modifier;
    /**
     * Change bits captured from the original call; invoke sets their lowest bit before passing
     * them on.
     */
    public final int changedFlags;
    public final int flags;

    public ComposableDelegate(ActionListener listener, String label, ComposableLambda modifier, int changedFlags, int flags, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Example: a stored value of 4 becomes 5 before updateChangedFlags; a stored 5
                // stays 5.
                int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Unit result = Unit.INSTANCE;
                ActionListener listener = this.listener;
                String label = this.label;
                ComposableLambda modifier = this.modifier;
                ScanScreenKt.ContentScreen(listener, label, modifier, composer, changed, this.flags);
                return result;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Unit result = Unit.INSTANCE;
                ActionListener listener = this.listener;
                String label = this.label;
                ComposableLambda modifier = this.modifier;
                ScanScreenKt.ScreenLayout(listener, label, modifier, composer, changed, this.flags);
                return result;
            }
        }
    }
}
