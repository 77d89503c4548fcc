/*
 * Holds the app module together with a MainThreadChecker supplier, built by passing a
 * FactoryProvider through ScopedProvider.wrap. AppComponent receives an instance of this class as
 * its dependencies.
 */
package app.di5;

import app.callbacks2.ApiService;
import app.di4.ScopedProvider;
import app.di4.ScopedSupplier;
import component.RetainedComponent;
import component.RetainedMarker;

public final class ScopeComponent implements RetainedMarker, RetainedComponent, ApiService {
	public final AppComponent2 module;
	public final ScopedSupplier provider;
	public final ScopeComponent self = this;

	public ScopeComponent(AppComponent2 appComponent2) {
		this.module = appComponent2;
		// The wrap runs once per ScopeComponent, so each instance gets its own wrapped supplier.
		this.provider = ScopedProvider.wrap(new FactoryProvider());
	}
}
