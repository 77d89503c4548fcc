/*
 * Immutable pair of a value and a Callback; nothing checks either field for null.
 */
package runtime.snapshot;

import q70.Callback;

public final class ValueWithCallback implements CampaignParcelCreator {
    public final Callback callback;
    public final Object value;

    public ValueWithCallback(Object value, Callback callback) {
        this.value = value;
        this.callback = callback;
    }
}
