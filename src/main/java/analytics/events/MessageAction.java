/*
 * Ties each message action to the MessageEvent that names it, so a caller holding an action gets
 * the event name from getEventName.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum MessageAction {
    Ready(MessageEvent.MessageReady),
    Open(MessageEvent.MessageOpen),
    Close(MessageEvent.MessageClose),
    Click(MessageEvent.MessageClick),
    Suppressed(MessageEvent.MessageSuppressed);

    @NotNull
    private final EventName eventName;

    MessageAction(MessageEvent eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public final EventName getEventName() {
        return eventName;
    }
}
