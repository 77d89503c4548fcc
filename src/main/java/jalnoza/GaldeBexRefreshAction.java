/*
 * A zero-argument callback that asks the fragment's view model to refresh and then returns Unit.
 */
package jalnoza;

import zallato.fun.myroute.feature.ticket.using.galdebex.CPUsingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GaldeBexRefreshAction implements Function0 {
    public final int mode;
    public final CPUsingFragment fragment;

    public GaldeBexRefreshAction(CPUsingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        CPUsingFragment fragment = this.fragment;
        // Both branches make the same refresh call, so every mode value behaves identically.
        switch (mode) {
            case 0:
                fragment.getViewModel().refresh();
                return Unit.INSTANCE;
            default:
                fragment.getViewModel().refresh();
                return Unit.INSTANCE;
        }
    }
}
