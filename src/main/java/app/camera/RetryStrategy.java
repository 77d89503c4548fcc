/*
 * Retry contract: getDelayMillis gives a delay, and onFailure maps a failure to a RetryPolicy.
 * DEFAULT_STRATEGY is a shared instance built with 0 and 6000L.
 */
package app.camera;

public interface RetryStrategy {
    androidx.camera.core.impl.d0_2 DEFAULT_STRATEGY = new androidx.camera.core.impl.d0_2(0, 6000L);
    boolean STATICS_INITIALIZED = initStatics();

    // Runs during interface initialisation after DEFAULT_STRATEGY has been created.
    static boolean initStatics() {
        new androidx.camera.core.impl.d0_2(1, 6000L);
        return true;
    }

    public abstract long getDelayMillis();

    public abstract RetryPolicy onFailure(androidx.camera.core.impl.b0_2 failure);
}
