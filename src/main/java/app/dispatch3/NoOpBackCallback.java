/*
 * Back callback that ignores any change to its enabled state.
 */
package app.dispatch3;

import app.backnav.BackCallback;

public final class NoOpBackCallback extends BackCallback {
    @Override
    public final void onEnabledChanged(boolean isEnabled) {
    }
}
