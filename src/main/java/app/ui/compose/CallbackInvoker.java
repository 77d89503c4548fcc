/*
 * Wraps a PermissionHandler as a no-argument Kotlin function whose invoke calls handle() once and
 * returns Unit.
 */
package app.ui.compose;

import camera.permission.PermissionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final PermissionHandler target;

    public CallbackInvoker(PermissionHandler handler, int kind) {
        this.kind = kind;
        this.target = handler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PermissionHandler target = this.target;
        // Both branches do the same work, so every kind value gives exactly one handle() call.
        switch (kind) {
            case 0:
                target.handle();
                return Unit.INSTANCE;
            default:
                target.handle();
                return Unit.INSTANCE;
        }
    }
}
