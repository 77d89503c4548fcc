/*
 * Abstract accessor for the application Context and two Clock sources, one for uptime and one
 * monotonic.
 */
package transport.backend;

import android.content.Context;

import clock.Clock;

public abstract class BackendContext {
  public abstract Context getApplicationContext();

  public abstract Clock getUptimeClock();

  public abstract Clock getMonotonicClock();
}
