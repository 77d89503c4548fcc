/*
 * Lists three profile event kinds, view, identify and attribute, each returning its lowercase
 * string through getValue.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum ProfileEventType implements EventName {
    View("view"),
    Identify("identify"),
    Attribute("attribute");

    @NotNull
    private final String value;

    ProfileEventType(String value) {
        this.value = value;
    }

    @NotNull
    @Override
    public final String getValue() {
        return value;
    }
}
