// timing.Clock: an SDK's monotonic clock under its renamed name (app.hilt.ext.UrlConnectionStack answers
// SystemClock.elapsedRealtime()); only the member it overrides.
package timing;

public interface Clock {
    long currentElapsedMillis();
}
