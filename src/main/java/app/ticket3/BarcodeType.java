/*
 * Lists barcode types, each with a fixed integer code, and exposes the constants in declaration
 * order through getEntries. The companion's findByValue searches those entries for a code. Codes
 * run from 0 to 13 with 8 unused, so from READING_ENABLED onward a constant's code is one more
 * than its ordinal.
 */
package app.ticket3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BarcodeType {

                     NOT_QR(0),
          NIPPON_SIGNAL(1),
                                 DLL(2),
              KUMAMOTO(3),
          IDONEO_CPM(4),
           IDONEO_MPM_CPM(5),
            MULTI_PASS(6),
                 OMRON(7),
                /**
                 * READING_ENABLED has ordinal 8 but code 9, so a lookup for code 8 finds no type.
                 */
                READING_ENABLED(9),
                TOTANGE_BARCODE(10),
                ALPHABET_BARCODE(11),
                CROSS_ENTRANCE_BARCODE(12),
                SKY_NUMBER_BARCODE(13),
    ;

    private static final EnumEntries entries;
    private final int value;

    static {
        BarcodeType[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    private BarcodeType(int value) {
        this.value = value;
    }
    public final int getValue() { return value; }

    @NotNull
    public static final BarcodeTypeCompanion Companion = new BarcodeTypeCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
