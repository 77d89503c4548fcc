package app.analytics3;

import animation.CommonHelpers;

import app.perf.PerfLogger;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import text.StringBuilderHelper;

import zallato.fun.myroute.data.amazoncognito.TokenResponse;

public final class LoginAnalytics {

    /**
     * Sends login_process_3_token_req when the authorization code is exchanged for tokens; the code
     * itself is not sent.
     */
    public void postTokenRequest(String code) {
        CommonHelpers.trackEvent(PerfLogger.tracker, new Object[0], "login_process_3_token_req", Collections.emptyMap());
    }

    /**
     * Sends login_process_3_token_res with whether the exchange gave tokens ("1") or not ("0"); the
     * tokens themselves are not sent.
     */
    public void postTokenResponse(TokenResponse tokenResponse) {
        Map eventData = StringBuilderHelper.buildFive("result", tokenResponse != null ? "1" : "0", "login_process_3_token_res", "eventName", "value");
        CommonHelpers.trackEvent(PerfLogger.tracker, new Object[0], "login_process_3_token_res", eventData);
    }

    /**
     * Sends login_process_4_login_req, with the terminal id the login request carries.
     */
    public void postLoginRequest(TokenResponse tokenResponse, String terminalId) {
        Map eventData = StringBuilderHelper.buildFive("terminalId", terminalId, "login_process_4_login_req", "eventName", "value");
        CommonHelpers.trackEvent(PerfLogger.tracker, new Object[0], "login_process_4_login_req", eventData);
    }

    /**
     * Sends the login_process_4_login_res event, with the given detail under procCode.
     */
    public static void trackLoginResult(String detail) {
        Map eventData = StringBuilderHelper.buildFive("procCode", detail, "login_process_4_login_res", "eventName", "value");
        Objects.toString(eventData);
        CommonHelpers.trackEvent(PerfLogger.tracker, new Object[0], "login_process_4_login_res", eventData);
    }
}
