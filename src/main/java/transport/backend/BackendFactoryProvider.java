/*
 * Provider whose kind selects what get returns: kind 0 builds a new IncludedLayouts from a Context
 * held by a nested provider, and any other kind returns the stored object unchanged.
 */
package transport.backend;

import android.content.Context;

import app.hilt.ext.UrlConnectionStack;
import app.databinding.includes.IncludedLayouts;
import inject.Provider;
import visitor.VisitorIds;

public final class BackendFactoryProvider implements Provider {
  public final int kind;
  public final Object source;

  public BackendFactoryProvider(Object inst, int kind) {
    this.kind = kind;
    this.source = inst;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        // For kind 0, source must itself be a BackendFactoryProvider wrapping a Context, or these
        // casts throw ClassCastException. A new instance is built on every call.
        Context context = (Context) ((BackendFactoryProvider) source).source;
        VisitorIds uptimeClock = new VisitorIds(6);
        UrlConnectionStack monotonicClock = new UrlConnectionStack(5);
        return new IncludedLayouts(context, uptimeClock, monotonicClock, 28);
      }
      default:
        return this.source;
    }
  }
}
