package app.di4;

import app.inject.InstanceProvider;

/**
 * Marker type accepted by ScopedProvider.wrap; it adds no members.
 */
public interface ScopedSupplier extends InstanceProvider {

}
