/*
 * A zero-argument callback that, depending on its mode, fires one of two click handlers held in a
 * CPUsingUiState and then returns Unit.
 */
package jalnoza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GaldeBexCallbackAction implements Function0 {
    /**
     * Set once at construction. Mode 0 fires onClickTicketReload, and any other value fires
     * onClickOther.
     */
    public final int mode;
    public final CPUsingUiState uiState;

    public GaldeBexCallbackAction(CPUsingUiState uiState, int mode) {
        this.mode = mode;
        this.uiState = uiState;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        CPUsingUiState uiState = this.uiState;
        switch (mode) {
            case 0:
                uiState.onClickTicketReload.invoke();
                return Unit.INSTANCE;
            default:
                uiState.onClickOther.invoke();
                return Unit.INSTANCE;
        }
    }
}
