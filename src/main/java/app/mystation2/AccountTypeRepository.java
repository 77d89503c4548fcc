/*
 * Draws UI for one StationTopDetail as a function of a composer and an int of change bits, and
 * always returns Unit. Variant 0 draws StationRow only when the composer's V check passes; any
 * other variant draws LineInfoRow with no check.
 */
package app.mystation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.goout.ui.MyStationScreenKt;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;
import app.route.model.StationTopDetail;

public final class AccountTypeRepository implements Function2 {
    public final int variant;
    public final StationTopDetail stationTopDetail;

    public AccountTypeRepository(StationTopDetail stationTopDetail) {
        this.variant = 0;
        this.stationTopDetail = stationTopDetail;
    }

    // The int argument only selects this overload; the variant is always 1.
    public AccountTypeRepository(StationTopDetail stationTopDetail, int i) {
        this.variant = 1;
        this.stationTopDetail = stationTopDetail;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.variant;
        StationTopDetail stationTopDetail = this.stationTopDetail;
        switch (i) {
            case 0:
                i0_2 composer = (i0_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // V receives bit 0 of the change bits and whether the low two bits differ from 2.
                // For changed = 2 that is V(0, false), and for changed = 3 it is V(1, true). When
                // V returns false, skipToGroupEnd runs instead of drawing.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    MyStationComposables.StationRow(stationTopDetail, k1.d_2.w(j3.l.d, 12.0f, 10.0f, 12.0f, 10.0f), 20, composer, 384, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                ((Number) changedObj).intValue();
                MyStationScreenKt.LineInfoRow(stationTopDetail, (i0_2) composerObj, h_2.Q(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
