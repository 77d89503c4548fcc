/*
 * Six crowding levels, from seat available to boarding difficult, each with a numeric level from 1
 * to 6 in declaration order.
 */
package app.route.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CrowdingLevel {
    SEAT_AVAILABLE(1),
    SEAT_OCCUPIED(2),
    STANDING_RIDE(3),
    BODIES_IN_CONTACT(4),
    MOVEMENT_DIFFICULT(5),
    BOARDING_DIFFICULT(6);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final CrowdingLevelCompanion Companion = new CrowdingLevelCompanion();

    /**
     * The level counts from 1 while the ordinal counts from 0, so SEAT_AVAILABLE has level 1 and
     * ordinal 0.
     */
    private final int level;

    CrowdingLevel(int level) {
        this.level = level;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getLevel() {
        return level;
    }
}
