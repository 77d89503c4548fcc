/*
 * Copies three settings out of a BindingHolder. Each cast throws ClassCastException if the holder
 * stores another type.
 */
package app.ui8;

public final class ModelOptions {
    public final DetectionOptions format;
    public final Integer limit;
    public final ModelSource source;

    public ModelOptions(BindingHolder bindingHolder) {
        this.format = (DetectionOptions) bindingHolder.bindingMap;
        this.limit = (Integer) bindingHolder.removedMap;
        this.source = (ModelSource) bindingHolder.cache;
    }
}
