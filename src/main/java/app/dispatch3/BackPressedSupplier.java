/*
 * Lazy factory chosen by kind. Kind 0 creates a BackEventHandler and registers it with the host's
 * dispatcher registry. Any other kind returns a new BackPressedDispatcher built around the host.
 */
package app.dispatch3;

import app.backnav.BackEventHandler;
import app.backnav.HandlerRegistry;
import app.dispatch2.Modifier2;

import kotlin.jvm.functions.Function0;

public final class BackPressedSupplier implements Function0{
    public final int kind;
    public final BackPressedHost host;

    public BackPressedSupplier(BackPressedHost _this_loc, int n) {
        this.kind = n;
        this.host = _this_loc;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return new BackPressedDispatcher(new Modifier2(this.host, 9));
            }
            // Case 0 leaves the switch and runs the code below, while the default case returns
            // early.
            case 0: 
        }
        BackEventHandler handler = new BackEventHandler();
        BackPressedDispatcher backPressedDispatcher = this.host.getOnBackPressedDispatcher();
        HandlerRegistry registry = backPressedDispatcher.registry;
        registry.register(handler);
        return handler;
    }
}
