/*
 * Throttles notices by id, recording in an insertion-ordered map when each id was last approved.
 */
package notice;

import java.util.LinkedHashMap;

public final class RecentlyShownTracker {
    public final LinkedHashMap<String, Long> lastShownTimes = new LinkedHashMap();

    // true at most once per 30 minutes for the same id
    public boolean shouldShow(String noticeId) {
        Long lastShownAt = this.lastShownTimes.get(noticeId);
        long now = System.currentTimeMillis();
        // The first request for an id is always approved, and its time is recorded.
        if (lastShownAt == null) {
            this.lastShownTimes.put(noticeId, now);
            return true;
        }

        // Example: approved at t, a request at t + 1,800,000 ms returns false; one millisecond
        // later it returns true and resets the time.
        if (now - lastShownAt.longValue() > 1800000L) {
            this.lastShownTimes.put(noticeId, now);
            return true;
        }

        return false;
    }
}
