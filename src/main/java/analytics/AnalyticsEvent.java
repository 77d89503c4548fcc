/*
 * Lists analytics event identifiers, each constant carrying the lowercase snake_case string that
 * gets reported for it. The enum has no other state except a static list of its entries, which is
 * built once when the class loads.
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsEvent {

    WEBVIEW_MEMO_BUTTON_TAP("webview_memo_button_tap"),

    VIEW_ROUTE_DETAIL_MOBILITYLINK("view_route_detail_mobilitylink"),

    PUSH_SUBSCRIBE_TAP_OK("push_subscribe_tap_ok"),

    VIEW_APP_OTOKU_TICKET_ON_INITIAL_LAUNCH("view_app_otoku_ticket_on_initial_launch"),

    VIEW_APP_ODEKAKE_TOP_SECOND_LAUNCH("view_app_odekake_top_second_launch"),

    TAP_MYSTATION_TIMETABLE_MYSTATION("tap_mystation_timetable_mystation"),

    TAP_COUNTRY_SELECTION("tap_country_selection"),

    TAP_TEIKI_USAGE_HISTORY_BUTTON("tap_teiki_usage_history_button"),

    TAP_TEIKI_CHARGE_USAGE_HISTORY("tap_teiki_charge_usage_history"),

    TAP_TEIKI_PRESENTATION_CLOSE("tap_teiki_presentation_close"),

    TAP_TEIKI_DETAIL_CLOSE("tap_teiki_detail_close"),

    TAP_OTOKU_TEIKI_PURCHASE("tap_otoku_teiki_purchase"),
    TAP_COUPON_DETAIL_SHOP_LIST("tap_coupon_detail_shop_list"),

    VIEW_DIALOG_TEIKI_SETTINGS_AUTHCODE_ERROR("view_dialog_teiki_settings_authcode_error"),

    VIEW_DIALOG_TEIKI_SETTINGS_PERIOD_CROSS_ERROR("view_dialog_teiki_settings_period_cross_error"),

    TAP_TEIKI_REFUND("tap_teiki_refund"),

    TAP_DIALOG_CONFIRM_TEIKI_REFUND("tap_dialog_confirm_teiki_refund"),

    VIEW_DIALOG_TEIKI_UNREFUNDABLE("view_dialog_teiki_unrefundable"),

    TAP_HISTORY_REPEAT_PURCHASE("tap_history_repeat_purchase"),

    TAP_MYTICKET_REPEAT_PURCHASE("tap_myticket_repeat_purchase");

    @NotNull
    private final String value;

    /**
     * Holds every constant in declaration order, filled in the static block below.
     */
    private static final EnumEntries ENTRIES;

    /**
     * Returns the string given to the constructor; for every constant here it is the constant's
     * name in lower case, such as tap_teiki_refund for TAP_TEIKI_REFUND.
     */
    public final String getValue() {
        return this.value;
    }

    AnalyticsEvent(String value) {
        this.value = value;
    }

    static {
        // Enum constants are created before this block runs, so values() already holds all of
        // them.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
