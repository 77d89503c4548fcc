/*
 * Enumerates content setting types. Each type carries a fixed code string exposed by
 * getContentsCode, and getEntries returns a list of the constants built once from values().
 */
package app.select;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ContentsSettingType {

    SEX_SETTING("110"),

    AGE_SETTING("120"),

    /**
     * Codes are not in declaration order: this constant has 150 and the next has 140, so ordinal
     * order differs from code order.
     */
    COMMON_TRANSPORTATION_SETTING("150"),

    /**
     * 子供の年齢設定
     */
    CHILD_AGE_SETTING("140");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ContentsSettingType(final String contentsCode) {
        this.contentsCode = contentsCode;
    }

    @NotNull
    private final String contentsCode;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getContentsCode() {
        return contentsCode;
    }
}
