/*
 * Holds a list and an enabled flag in final fields, keeping the list reference exactly as passed.
 */
package ui.textfield.model;

import java.util.List;

public final class ItemList {
    public final List items;
    public final boolean enabled;

    public ItemList(List items, boolean z) {
        this.items = items;
        this.enabled = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
