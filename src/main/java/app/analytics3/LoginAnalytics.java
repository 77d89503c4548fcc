package app.analytics3;

import animation.CommonHelpers;

import app.perf.PerfLogger;

import java.util.Map;
import java.util.Objects;

import text.StringBuilderHelper;

public final class LoginAnalytics {

    /**
     * Sends the login_process_4_login_res event, with the given detail under procCode.
     */
    public static void trackLoginResult(String detail) {
        Map eventData = StringBuilderHelper.buildFive("procCode", detail, "login_process_4_login_res", "eventName", "value");
        Objects.toString(eventData);
        CommonHelpers.trackEvent(PerfLogger.tracker, new Object[0], "login_process_4_login_res", eventData);
    }
}
