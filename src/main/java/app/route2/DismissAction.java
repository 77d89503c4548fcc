/*
 * Binds a Route to a one-argument callback as a no-argument function that passes the route to the
 * callback and returns Unit.
 */
package app.route2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.route.Route;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Route route;

    public DismissAction(Function1 callback, Route route, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.route = route;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, including 0, takes the same path. The callback is never null-checked, so a
        // null callback throws when invoked.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.route);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.route);
                return Unit.INSTANCE;
        }
    }
}
