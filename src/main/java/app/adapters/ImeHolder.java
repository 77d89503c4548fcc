/*
 * Holds one ResourceHolder, set at construction and exposed as scope.
 */
package app.adapters;

import app.gateway.ResourceHolder;

public final class ImeHolder {
    public final ResourceHolder scope;

    public ImeHolder(ResourceHolder state) {
        this.scope = state;
    }
}
