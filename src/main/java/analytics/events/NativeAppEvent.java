/*
 * Enumerates app-level events for install, update, open, moving to foreground or background, and
 * visitor id renewal. Each constant stores a fixed lowercase string that getValue returns
 * unchanged.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum NativeAppEvent implements EventName {
    NativeAppInstall("native_app_install"),
    NativeAppUpdate("native_app_update"),
    NativeAppOpen("native_app_open"),
    NativeAppForeground("native_app_foreground"),
    NativeAppBackground("native_app_background"),
    NativeAppRenewVisitorId("native_app_renew_visitor_id");

    @NotNull
    private final String value;

    NativeAppEvent(String value) {
        this.value = value;
    }

    @NotNull
    @Override
    public final String getValue() {
        return value;
    }
}
