/*
 * Enumerates message events with the string each carries; the ready and suppressed values start
 * with an underscore, while open, close and click do not.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum MessageEvent implements EventName {
    MessageReady("_message_ready"),
    MessageOpen("message_open"),
    MessageClose("message_close"),
    MessageClick("message_click"),
    MessageSuppressed("_message_suppressed");

    @NotNull
    private final String value;

    MessageEvent(String value) {
        this.value = value;
    }

    @NotNull
    @Override
    public final String getValue() {
        return value;
    }
}
