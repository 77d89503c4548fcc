/*
 * Reservation states with string codes returned by getValue. The first nine values use "1" to "6"
 * and "9" to "11", and the last six use "94" to "99", so the codes are not contiguous.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReservationStatus {
    UNRESERVED("1"),
    ACCEPTED("2"),
    PROCESSING("3"),
    RESERVED("4"),
    CANCELED("5"),
    SUCCEED("6"),
    UNSETTLED("9"),
    PAID_IN_CAR("10"),
    PAID("11"),
    SETTLEMENT_FAILED_CARD("94"),
    SETTLEMENT_FAILED("95"),
    ORDER_FAILED("96"),
    RESERVE_FAILED("97"),
    UNKNOWN("98"),
    SYSTEM_ERR("99");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Companion is an AvailableArea2 instance created once when the enum class initializes.
     */
    @NotNull
    public static final AvailableArea2 Companion = new AvailableArea2();
    @NotNull
    private final String value;

    ReservationStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
