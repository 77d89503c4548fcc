/*
 * Immutable retry decision: a delay in milliseconds, whether to retry, and whether to finish
 * without reporting failure. Shared instances cover no retry, a retry after 500 ms, and completing
 * without failure.
 */
package app.camera;

import app.core2.FacilityUsageAdapter;

public final class RetryPolicy {
    public static final RetryPolicy COMPLETE_WITHOUT_FAILURE;
    public static final RetryPolicy DELAYED_RETRY;
    public static final RetryPolicy IMMEDIATE;
    public final long delayMillis;
    public final boolean completeWithoutFailure;
    public final boolean shouldRetry;

    static {
        IMMEDIATE = new RetryPolicy(0L, false, false);
        DELAYED_RETRY = new RetryPolicy(500L, true, false);
        new RetryPolicy(100L, true, false);
        COMPLETE_WITHOUT_FAILURE = new RetryPolicy(0L, false, true);
    }

    public RetryPolicy(long l, boolean bl, boolean bl2) {
        this.shouldRetry = bl;
        this.delayMillis = l;
        // Retrying and completing without failure exclude each other. checkArgument receives
        // !shouldRetry, so (0, true, true) is rejected.
        if (bl2) {
            String string2 = "shouldRetry must be false when completeWithoutFailure is set to true";
            bl = !bl;
            FacilityUsageAdapter.checkArgument(string2, bl);
        }
        this.completeWithoutFailure = bl2;
    }
}
