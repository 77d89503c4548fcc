/*
 * Supplies a new MainThreadChecker on every get call and keeps nothing between calls.
 */
package app.di5;

import app.di4.ScopedSupplier;
import app.lifecycle.MainThreadChecker;

public final class FactoryProvider implements ScopedSupplier {
	@Override
	public final Object get() {
		return new MainThreadChecker();
	}
}
