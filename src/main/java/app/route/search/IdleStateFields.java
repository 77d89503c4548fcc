/*
 * Immutable value object holding two visibility flags. Equality compares exactly those two flags.
 * toString also reports three more flags, always printed as true.
 */
package app.route.search;

import androidx.camera.core.impl.e_2;

public final class IdleStateFields {
    public final boolean showMySpot;
    public final boolean showCurrentLocation;

    public IdleStateFields(boolean showMySpot, boolean showCurrentLocation) {
        this.showMySpot = showMySpot;
        this.showCurrentLocation = showCurrentLocation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdleStateFields)) {
            return false;
        }
        IdleStateFields idleStateFields = (IdleStateFields) other;
        // The two stored flags decide equality; for example, (true, false) equals only another
        // (true, false).
        return this.showMySpot == idleStateFields.showMySpot && this.showCurrentLocation == idleStateFields.showCurrentLocation;
    }

    // the remaining flags are always true
    @Override
    public final int hashCode() {
        // Only the two stored flags vary between instances, combined in a fixed order with
        // multiplier 31; the three true terms are constants.
        return Boolean.hashCode(true) + e_2.e(e_2.e(e_2.e(Boolean.hashCode(this.showMySpot) * 31, 31, this.showCurrentLocation), 31, true), 31, true);
    }

    @Override
    public final String toString() {
        return "IdleStateFields(showMySpot=" + this.showMySpot + ", showCurrentLocation=" + this.showCurrentLocation + ", showNearbyTraffic=true, showPickFromMap=true, showHistory=true)";
    }
}
