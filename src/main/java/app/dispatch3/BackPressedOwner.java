/*
 * Lifecycle source that also exposes a BackPressedDispatcher for back handling.
 */
package app.dispatch3;

import app.lifecycle.ext.LifecycleSource;

public interface BackPressedOwner extends LifecycleSource {
    public BackPressedDispatcher getOnBackPressedDispatcher();
}
