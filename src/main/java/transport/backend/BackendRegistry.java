/*
 * Lazily creates and caches BackendService instances by name. getBackend looks up a factory in
 * cctFactories and passes it a CreationContext built from the Context and two clocks held in
 * components. The result is stored in backends, so later calls for the same name return the cached
 * instance.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import clock.Clock;
import app.gateway.ApiClient;
import app.databinding.includes.IncludedLayouts;

public final class BackendRegistry {
  public final ApiClient cctFactories;
  public final HashMap backends;
  public final IncludedLayouts components;

  public BackendRegistry(Context applicationContext, IncludedLayouts components) {
    this.cctFactories = new ApiClient(applicationContext, 28);
    this.backends = new HashMap();
    this.components = components;
  }

  public final BackendService getBackend(String backendName) {
    // Locking on this makes the check and the insertion atomic, so concurrent calls for one name
    // create at most one backend.
    synchronized (this) {
      if (backends.containsKey(backendName) == false) {
        CctBackendFactory factory = cctFactories.findFactory(backendName);
        if (factory != null) {
          IncludedLayouts components = this.components;
          Context context = (Context) components.first;
          // components must hold a Context first, then the uptime clock, then the monotonic clock,
          // or these casts throw ClassCastException.
          Clock uptimeClock = (Clock) components.second;
          Clock monotonicClock = (Clock) components.third;
          BackendService backend = factory.create(new CreationContext(context, uptimeClock, monotonicClock, backendName));
          // A null returned by create is stored as well, so later calls return null without asking
          // the factory again.
          backends.put(backendName, backend);
          return backend;
        } else {
          // An unknown name caches nothing, so the factory lookup repeats on each call.
          return null;
        }
      }
      return (BackendService) backends.get(backendName);
    }
  }
}
