/*
 * Provider of Object implemented by LazyProvider and ScopedProvider and taken by
 * ScopedProvider.wrap.
 */
package app.di4;

import javax.inject.Provider;

public interface ScopedSupplier extends Provider<Object> {

}
