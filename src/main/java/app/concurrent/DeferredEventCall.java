/*
 * Captures every argument of one event-logging call so the call can be queued as a Runnable and
 * replayed later on whichever thread runs it. run forwards the stored values unchanged to the
 * session controller's logEvent.
 */
package app.concurrent;

import android.os.Bundle;

public final class DeferredEventCall implements Runnable {
    public final Bundle params;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final long timestamp;
    public final long previousTimestamp;
    public final String origin;
    public final String name;
    public final AppSessionController service;

    /**
     * Values are stored as given with no checks. The Bundle is kept as a reference, so changes
     * made to it before run executes show up in the logged event.
     */
    public DeferredEventCall(AppSessionController service, String origin, String name, long timestamp, long previousTimestamp, Bundle bundle, boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = bundle;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.service = service;
    }

    @Override
    public final void run() {
        boolean secondFlag = this.flagTwo;
        boolean thirdFlag = this.flagThree;
        service.logEvent(origin, name, timestamp, previousTimestamp, params, flagOne, secondFlag, thirdFlag);
    }
}
