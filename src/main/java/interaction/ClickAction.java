/*
 * Two click actions, each naming a class and a method. actionName joins them with '#', giving for
 * example "android.view.View#performClick".
 */
package interaction;

import org.jetbrains.annotations.NotNull;

public enum ClickAction {
    VIEW_CLICK("android.view.View", "performClick"),
    ADAPTER_VIEW_ITEM_CLICK("android.widget.AdapterView", "performItemClick");

    public static final Companion Companion = new Companion();

    @NotNull
    private final String actionName;

    private final String className;

    private final String methodName;

    private ClickAction(String className, String methodName) {
        this.className = className;
        this.methodName = methodName;
        // Computed once here, so getActionName returns the same string without rebuilding it.
        this.actionName = className + '#' + methodName;
    }

    /**
     * Static accessors take the action as an argument; a null action fails on the field read.
     */
    public static final String getClassName(ClickAction action) {
        return action.className;
    }

    public static final String getMethodName(ClickAction action) {
        return action.methodName;
    }

    public final String getActionName() {
        return this.actionName;
    }
}
