/*
 * Defers a call to a one-argument callback until it is invoked with no arguments, and always
 * returns Unit. Variant 0 passes the whole MyStationCard, and any other variant passes only its
 * detail field, a StationTopDetail.
 */
package app.mystation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mystation.MyStationCard;
import app.route.model.StationTopDetail;

public final class BenefitReserveController implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MyStationCard myStationCard;

    /**
     * The variant is stored as given with no range check, so every value other than 0 behaves like
     * 1.
     */
    public BenefitReserveController(Function1 callback, MyStationCard myStationCard, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.myStationCard = myStationCard;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MyStationCard myStationCard = this.myStationCard;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(myStationCard);
                return Unit.INSTANCE;
            default:
                StationTopDetail stationTopDetail = myStationCard.detail;
                callback.invoke(stationTopDetail);
                return Unit.INSTANCE;
        }
    }
}
