/*
 * Mutable holder pairing a value with a ViewModelStoreOwnerStore callback; both start null.
 */
package app.dispatch3;

import app.lifecycle.ext.ViewModelStoreOwnerStore;

public final class PendingValue {
    public Object value;
    public ViewModelStoreOwnerStore callback;

    public PendingValue() {
    }
}
