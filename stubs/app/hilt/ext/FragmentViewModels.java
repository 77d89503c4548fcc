// app.hilt.ext.FragmentViewModels: a library's shared component factory that app/handler2/CompositeHandler.kt's component
// factory (kind 4) sets once and builds from (only that member yet; its other callers' members are not written).
package app.hilt.ext;

public final class FragmentViewModels {
    public static ActionButton factory;

    private FragmentViewModels() {
    }
}
