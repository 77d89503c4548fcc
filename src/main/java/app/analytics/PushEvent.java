/*
 * Lists push notification analytics events. Each one carries a fixed event-name string that
 * getValue() returns to satisfy EventName.
 */
package app.analytics;

import analytics.events.EventName;

import org.jetbrains.annotations.NotNull;

public enum PushEvent implements EventName {
    /**
     * メッセージリーチ
     */
    MessageReached("_message_reached"),

    MessageIgnored("_message_ignored"),

    /**
     * プッシュをタップ
     */
    MassPushClick("mass_push_click"),

    PluginNativeAppIdentify("plugin_native_app_identify");

    @NotNull
    private final String value;

    /**
     * Each constant's string is set once here and never changes.
     */
    PushEvent(String str) {
        value = str;
    }

    @Override
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
