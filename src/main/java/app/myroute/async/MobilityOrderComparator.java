/*
 * Orders StationDetail entries by the sort rank of the mobility option each one maps to. Entries
 * that map to no option get Integer.MAX_VALUE as their rank, so they sort after every entry that
 * has an option.
 */
package app.myroute.async;

import java.util.Comparator;

import comparisons.Comparisons;

import app.route.model.StationDetail;

import app.core2.TransportUtils;

public final class MobilityOrderComparator implements Comparator {
    /**
     * Both arguments are cast to StationDetail, so an element of any other type throws
     * ClassCastException.
     */
    public int compare(Object first, Object second) {
        // entries without a mobility option are sorted last
        Integer missingOrder = Integer.MAX_VALUE;
        MobilityOption firstOption = TransportUtils.toTransportKind((StationDetail) first);
        Integer firstOrder = firstOption != null ? Integer.valueOf(firstOption.getOrder()) : missingOrder;
        MobilityOption secondOption = TransportUtils.toTransportKind((StationDetail) second);
        return Comparisons.compare(firstOrder, secondOption != null ? Integer.valueOf(secondOption.getOrder()) : missingOrder);
    }
}
