/*
 * Supplies one value built lazily from a ProviderFactory. The first get calls the factory, stores
 * the result and then drops the factory. Later calls return the stored value.
 */
package app.di4;

import app.di5.ProviderFactory;

public final class LazyProvider implements ScopedSupplier {

    public static final Object UNSET = new Object();

    public volatile ProviderFactory factory;
    public volatile Object value;

    public LazyProvider(ProviderFactory factory) {
        this.factory = factory;
        this.value = UNSET;
    }

    @Override
    public final Object get() {
        Object value = this.value;
        if (value == UNSET) {
            ProviderFactory factory = this.factory;
            // A null factory means an earlier call already stored the value and then cleared the
            // factory, in that order, so the value field is read again instead of calling the
            // factory.
            if (factory == null) {
                return this.value;
            }
            value = factory.get();
            this.value = value;
            this.factory = null;
        }
        return value;
    }
}
