/*
 * A two-valued mobility kind: type 0 is a bus, and any other value is a train. Each kind maps to a
 * label string, an icon drawable and a sort rank.
 */
package app.myroute.async;

import jp.co.toyota.myroute.R;

public final class MobilityType implements MobilityOption {
    public static final MobilityType BUS = new MobilityType(0);
    public static final MobilityType TRAIN = new MobilityType(1);

    /**
     * Only 0 takes the bus branch, so 2 or -1 behave exactly like 1.
     */
    public final int type;

    public MobilityType(int type) {
        this.type = type;
    }

    public int getLabelRes() {
        switch (type) {
            case 0:
                return R.string.search_near_bus_stops;
            default:
                return R.string.search_near_station;
        }
    }

    public int getIconRes() {
        switch (type) {
            case 0:
                return R.drawable.ic_mobility_bus;
            default:
                return R.drawable.ic_mobility_train;
        }
    }

    /**
     * A train ranks 0 and a bus ranks 1, so an ascending sort by rank puts trains ahead of buses.
     */
    public int getOrder() {
        switch (type) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }
}
