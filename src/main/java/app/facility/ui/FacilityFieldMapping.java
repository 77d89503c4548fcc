/*
 * Gives TEL key 1 and FACILITY_URL key 2, indexed by ordinal. Every other FacilityField,
 * EmptyField included, keeps the array default of 0.
 */
package app.facility.ui;

public abstract class FacilityFieldMapping {
    public static final int[] $SwitchMap$facility$FacilityField;

    static {
        int[] mapping = new int[FacilityField.values().length];
        try {
            mapping[FacilityField.TEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FacilityField.FACILITY_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$facility$FacilityField = mapping;
    }
}
