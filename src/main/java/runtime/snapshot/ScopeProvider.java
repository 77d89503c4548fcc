/*
 * Combines FacilityParcelCreator and HolderProvider, so implementers also share DefaultHolder
 * through Companion.
 */
package runtime.snapshot;

import app.collections3.FacilityParcelCreator;

public interface ScopeProvider extends FacilityParcelCreator, HolderProvider {
}
