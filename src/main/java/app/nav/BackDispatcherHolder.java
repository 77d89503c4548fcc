/*
 * Holds a navigation dispatcher and a back-pressed dispatcher, either of which may be null, and
 * rejects construction only when both are null.
 */
package app.nav;

import app.dispatch3.BackPressedDispatcher;

import navigation.Banner;

public final class BackDispatcherHolder {
    public final BackPressedDispatcher backDispatcher;
    public final Banner navigationDispatcher;

    public BackDispatcherHolder(Banner navigationDispatcher, BackPressedDispatcher backDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backDispatcher = backDispatcher;
        // The conditional yields backDispatcher only when navigationDispatcher is null, so the
        // exception fires only if both are null.
        if ((navigationDispatcher == null ? backDispatcher : navigationDispatcher) == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }
}
