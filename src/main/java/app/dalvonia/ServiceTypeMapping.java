/*
 * Builds a lookup from each ServiceType ordinal to a small case number: TEL is 1, FACILITY_URL is
 * 2, and every other constant reads 0.
 */
package app.dalvonia;

import app.facility.ui.ServiceType;

public abstract class ServiceTypeMapping {
    public static final int[] $SwitchMap$aq$ServiceType;

    static {
        int[] ordinals = new int[ServiceType.values().length];
        // Each store is guarded, so a constant that cannot be resolved at run time leaves its slot
        // at 0 instead of failing class setup.
        try {
            ordinals[ServiceType.TEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ServiceType.FACILITY_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aq$ServiceType = ordinals;
    }
}
