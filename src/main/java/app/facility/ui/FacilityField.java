/*
 * Lists the facility detail fields, starting with EmptyField; $ENTRIES keeps them in ordinal
 * order.
 */
package app.facility.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FacilityField {
    EmptyField, FACILITY_URL,  TEL,  CHARGE,   OPEN,  CLOSE,  PARKING,  ACCESS,  STAY_TIME,  REFERENCE_SITUATIONS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
