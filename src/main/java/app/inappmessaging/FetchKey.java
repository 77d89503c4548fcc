/*
 * Enum with a single constant whose getValue returns the fixed string held in value.
 */
package app.inappmessaging;

import analytics.events.EventName;

import org.jetbrains.annotations.NotNull;

public enum FetchKey implements EventName {
    FetchVariables;

    @NotNull
    private final String value = "_fetch_variables";

    @Override
    public final String getValue() {
        return this.value;
    }
}
